/*
 * Lookup tables indexed by DataType ordinal, built once in the static initializer and sized to
 * DataType.values().length. FLOAT32 maps to 1, UINT8 to 2, and every other constant keeps the
 * default 0. Both arrays are filled with the same two entries, so they hold identical values.
 */
package mappings;

import com.didi.aoe.extensions.support.common.DataType;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 3
)
public final class DataTypeMappings {
   public static final int[] $SwitchMap$com$didi$aoe$extensions$support$common$DataType = new int[DataType.values().length];
   public static final int[] $SwitchMap$com$didi$aoe$extensions$support$common$DataType$;

   static {
      DataType type = DataType.FLOAT32;
      $SwitchMap$com$didi$aoe$extensions$support$common$DataType[type.ordinal()] = 1;
      DataType type1 = DataType.UINT8;
      $SwitchMap$com$didi$aoe$extensions$support$common$DataType[type1.ordinal()] = 2;
      $SwitchMap$com$didi$aoe$extensions$support$common$DataType$ = new int[DataType.values().length];
      $SwitchMap$com$didi$aoe$extensions$support$common$DataType$[type.ordinal()] = 1;
      $SwitchMap$com$didi$aoe$extensions$support$common$DataType$[type1.ordinal()] = 2;
   }
}
