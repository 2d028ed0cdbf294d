/*
 * Maps OGLoginResponseCode ordinals to case numbers SUCCESS 1, UNAUTHORIZED_CODE 2 and OFFLINE 3,
 * built once at class initialization; any other code reads 0. Each entry is guarded, so a code
 * missing at run time leaves its slot at 0 rather than stopping the class from loading.
 */
package life.ongo.android.app.viewmodels;

import life.ongo.android.app.models.local.auth.OGLoginResponseCode;

// Ordinal lookup table for switches over OGLoginResponseCode.
public abstract class LoginResponseSwitchMap {
    public static final int[] $SwitchMap$life$ongo$android$app$models$local$auth$OGLoginResponseCode;

    static {
        int[] iArr = new int[OGLoginResponseCode.values().length];
        try {
            iArr[OGLoginResponseCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OGLoginResponseCode.UNAUTHORIZED_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OGLoginResponseCode.OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$life$ongo$android$app$models$local$auth$OGLoginResponseCode = iArr;
    }
}
