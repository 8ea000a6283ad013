package scheduling

import scheduling.sixtyninecoilxdgob_2

internal const val NOTHING_TO_STEAL = -2L

internal const val TASK_STOLEN = -1L

internal const val BUFFER_CAPACITY_BASE = 7
/**
 * 1 shl 7 gives 128 slots. MASK is then 127, so index and MASK wraps an index into the buffer,
 * which needs a power-of-two capacity.
 */
internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
internal const val MASK = BUFFER_CAPACITY - 1

internal typealias StealingMode = Int

// Steal only tasks of blocking mode
internal const val STEAL_BLOCKING_ONLY: StealingMode = 1
// Steal only tasks of non-blocking mode
internal const val STEAL_CPU_ONLY: StealingMode = 2
// Steal everything
internal const val STEAL_ANY: StealingMode = 3

// Mode 1 of the task's context maps to blocking-only stealing, any other mode to CPU-only
internal inline val sixtyninecoilxdgob_2.maskForStealingMode: Int
    get() = when (b.sixtynineligon()) {
        1 -> STEAL_BLOCKING_ONLY
        else -> STEAL_CPU_ONLY
    }
