package app.datastore;

import cf.i_2;

import gf.e_2;
import gf.h;

import app.functional.p_2;

/**
 * Edit callback that removes only the qr_data key. setQrData uses it when given null.
 */
@e_2(c = "com.cyleto.common.datastore.AppDataStoreImpl$setQrDataValue$2", f = "AppDataStoreImpl.kt", l = {}, m = "invokeSuspend")
public final class SetQrDataAction extends h implements p_2 {
    public Object preferences;

    @Override
    public final Object o(Object prefs, Object completion) {
        v0.a_2 mutablePrefs = (v0.a_2) prefs;
        ef.d_2 continuation = (ef.d_2) completion;
        SetQrDataAction action = new SetQrDataAction(continuation);
        action.preferences = mutablePrefs;
        i_2 unit = i_2.a;
        // o does the removal inline instead of calling A, so both places must name the same key.
        d.a_2.n(unit);
        ((v0.a_2) action.preferences).d(d.b_2.q("qr_data"));
        return unit;
    }

    public SetQrDataAction(ef.d_2<? super SetQrDataAction> completion) {
        super(2, (ef.d_2) completion);
    }

    @Override
    public final Object A(Object result) {
        // Same key as the inline removal in o. Keep the two in step.
        d.a_2.n(result);
        ((v0.a_2) preferences).d(d.b_2.q("qr_data"));
        return i_2.a;
    }

    @Override
    public final ef.d_2<i_2> y(Object value, ef.d_2<?> completion) {
        SetQrDataAction action = new SetQrDataAction((ef.d_2) completion);
        action.preferences = value;
        return (ef.d_2<i_2>) (ef.d_2) action;
    }
}
