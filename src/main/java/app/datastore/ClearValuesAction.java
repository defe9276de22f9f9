package app.datastore;

import cf.i_2;

import gf.e_2;
import gf.h;

import app.functional.p_2;

/**
 * Edit callback that removes a fixed set of keys. base_url, is_active and preview_trailers are
 * kept.
 */
@e_2(c = "com.cyleto.common.datastore.AppDataStoreImpl$clearDataStoreValues$2", f = "AppDataStoreImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearValuesAction extends h implements p_2 {
    public Object preferences;

    @Override
    public final Object o(Object prefs, Object completion) {
        v0.a_2 mutablePrefs = (v0.a_2) prefs;
        ef.d_2 continuation = (ef.d_2) completion;
        ClearValuesAction action = new ClearValuesAction(continuation);
        action.preferences = mutablePrefs;
        i_2 unit = i_2.a;
        // Runs the body at once on a fresh copy bound to the given preferences and returns unit
        // without suspending.
        action.A(unit);
        return unit;
    }

    public ClearValuesAction(ef.d_2<? super ClearValuesAction> completion) {
        super(2, (ef.d_2) completion);
    }

    @Override
    public final Object A(Object result) {
        d.a_2.n(result);
        v0.a_2 prefs = (v0.a_2) this.preferences;
        // api_key is removed here even though no AppDataStore method writes it.
        prefs.d(d.b_2.q("api_key"));
        prefs.d(d.b_2.q("qr_data"));
        prefs.d(d.b_2.q("active_code"));
        prefs.d(d.b_2.q("movies"));
        prefs.d(d.b_2.q("series"));
        return i_2.a;
    }

    @Override
    public final ef.d_2<i_2> y(Object value, ef.d_2<?> completion) {
        ClearValuesAction action = new ClearValuesAction((ef.d_2) completion);
        action.preferences = value;
        return (ef.d_2<i_2>) (ef.d_2) action;
    }
}
