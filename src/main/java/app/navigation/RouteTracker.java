/*
 * Tracks start and end values for a default slot and for numbered slots, with Integer.MIN_VALUE in
 * either bound marking a slot unset. The constructor seeds the default slot from RouteData. Update
 * calls write bounds only into slots that are still set, and they set the dirty flag and update
 * time through markUpdated. advanceTo clears the flag and invalidates or resets the numbered slots
 * around the new current id.
 */
package app.navigation;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class RouteTracker {

    public static final int UNSET = Integer.MIN_VALUE;
    public final RouteData config;
    @NonNull
    public final Slot defaultSlot;
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, Slot> slots = new HashMap<>();
    public volatile int currentSlot = -1;
    public boolean dirty;
    public long lastUpdateTime;

    /**
     * Seeds start from ttlSeconds when positive, otherwise from ttlMinutes converted to seconds,
     * and end from route; e.g. ttlSeconds 0 and ttlMinutes 5 give start 300.
     */
    public RouteTracker(RouteData d) {
        this.config = d;
        int i = this.config.ttlSeconds;
        if (i > 0) {
            this.defaultSlot = new Slot(-1, i, d.route);
        } else {
            this.defaultSlot = new Slot(-1, d.ttlMinutes * 60, d.route);
        }
    }

    /**
     * Stamps lastUpdateTime with HWSystem.currentTime() on every call; advanceTo is what clears
     * dirty again.
     */
    public final void markUpdated() {
        if (!this.dirty) {
            this.dirty = true;
        }
        this.lastUpdateTime = HWSystem.currentTime();
    }

    /**
     * Returns false without marking anything when the default slot is unset; once a bound is
     * MIN_VALUE, only resetDefaultSlot makes it writable again, and passing MIN_VALUE here unsets
     * it.
     */
    public boolean updateSlot(int start, int end) {
        if (this.defaultSlot.isUnset()) {
            return false;
        }
        markUpdated();
        Slot.setStart(this.defaultSlot, start);
        Slot.setEnd(this.defaultSlot, end);
        return true;
    }

    public Slot getDefaultSlot() {
        return this.defaultSlot;
    }

    public void clearSlots() {
        this.slots.clear();
    }

    // Slots up to and including the new current one are invalidated; later ones are reset.
    public void advanceTo(int slotId) {
        this.dirty = false;
        this.currentSlot = slotId;
        for (Map.Entry<Integer, Slot> entry : this.slots.entrySet()) {
            Slot value = entry.getValue();
            if (value != null) {
                if (entry.getKey().intValue() <= this.currentSlot) {
                    Slot.setEnd(value, Integer.MIN_VALUE);
                    Slot.setStart(value, Integer.MIN_VALUE);
                } else {
                    // Later slots restart from ttlMinutes in seconds and the route, ignoring
                    // ttlSeconds.
                    value.update(this.config.ttlMinutes * 60, this.config.route);
                }
            }
        }
    }

    /**
     * Returns false both for an id with no slot and for an invalidated one, such as any id at or
     * below the last advanceTo target.
     */
    public boolean updateSlotById(int slot, int start, int end) {
        Slot info = this.slots.get(slot);
        if (info == null || info.isUnset()) {
            return false;
        }
        markUpdated();
        Slot.setEnd(info, end);
        Slot.setStart(info, start);
        return true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * Uses ttlMinutes even when the constructor took ttlSeconds, so start can differ from its
     * initial value.
     */
    public void resetDefaultSlot() {
        this.defaultSlot.update(this.config.ttlMinutes * 60, this.config.route);
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public Slot getSlot(int slotId) {
        return this.slots.get(slotId);
    }

    public static class Slot {
        public final int id;
        public int start;
        public int end;

        /**
         * The second and third arguments become start and end respectively.
         */
        public Slot(int i, int ttlSeconds, int route) {
            this.id = i;
            this.start = ttlSeconds;
            this.end = route;
        }

        public static int setStart(Slot slot, int start) {
            slot.start = start;
            return start;
        }

        public static int setEnd(Slot slot, int end) {
            slot.end = end;
            return end;
        }

        public int getId() {
            return this.id;
        }

        public void update(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public boolean isUnset() {
            int i = this.start;
            if (i == Integer.MIN_VALUE || this.end == Integer.MIN_VALUE) {
                return true;
            }
            return false;
        }

        /**
         * Both getters report 0 for an unset slot; e.g. start 120 with end MIN_VALUE reads as
         * start 0 and end 0.
         */
        public int getStart() {
            return isUnset() ? 0 : this.start;
        }

        public int getEnd() {
            return isUnset() ? 0 : this.end;
        }
    }
}
