package app.datastore;

import ag.j_2;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.functional.l_2;

import mf.m_2;
import mf.s_2;

import rf.f_2;

import s0.e_2;
import s0.i_2;
import s0.p_2;

import vf.b0_2;
import vf.c0_2;
import vf.o0_2;
import vf.q_2;

/**
 * Holds one process-wide preferences store. Every getDataStore call returns the same instance.
 */
public final class DataStoreProvider {
    public static final f_2<Object>[] properties;
    public static final u0.c_2 dataStoreDelegate;

    static {
        f_2[] propertyArray = new f_2[1];
        m_2 propertyReference = new m_2();
        Objects.requireNonNull(s_2.a);
        propertyArray[0] = propertyReference;
        properties = propertyArray;
        u0.a_2 produceMigrations = u0.a_2.g;
        o0_2 dispatchers = o0_2.a;
        cg.b_2 dispatcher = o0_2.c;
        q_2 job = androidx.activity.m_2.b();
        Objects.requireNonNull(dispatcher);
        // The store's work runs in this scope, built from the dispatcher and its own job, not in
        // the caller's scope.
        b0_2 scope = c0_2.a(ef.f_2.a_2.a_3.c(dispatcher, job));
        dataStoreDelegate = new u0.c_2(produceMigrations, scope);
    }

    // Lazily creates the single preferences data store, guarded by the delegate's lock
    public static final i_2<v0.d_2> getDataStore(Context context) {
        t3.c0_2.o(context, "<this>");
        u0.c_2 delegate = dataStoreDelegate;
        f_2<Object> property = properties[0];
        Objects.requireNonNull(delegate);
        t3.c0_2.o(property, "property");
        v0.b_2 instance = delegate.e;
        // The fast path reads the field without locking. The check is repeated under the lock so
        // two threads never build two stores.
        if (instance == null) {
            synchronized (delegate.d) {
                if (delegate.e == null) {
                    // Uses the application context so the static store does not keep an activity
                    // or other short-lived context alive.
                    Context applicationContext = context.getApplicationContext();
                    l_2<Context, List<s0.d_2<v0.d_2>>> migrationsProducer = delegate.b;
                    t3.c0_2.n(applicationContext, "applicationContext");
                    List<s0.d_2<v0.d_2>> migrations = migrationsProducer.c(applicationContext);
                    b0_2 scope = delegate.c;
                    u0.b_2 fileProducer = new u0.b_2(applicationContext, delegate);
                    t3.c0_2.o(migrations, "migrations");
                    t3.c0_2.o(scope, "scope");
                    v0.c_2 serializerFileProducer = new v0.c_2(fileProducer);
                    androidx.activity.m_2 handler = new androidx.activity.m_2();
                    List migrationList = j_2.g(new e_2(migrations, null));
                    p_2<v0.d_2> store = new p_2<>(serializerFileProducer, migrationList, handler, scope);
                    // Assigned only after the store is fully built, while the lock is still held.
                    delegate.e = new v0.b_2(store);
                }
                instance = delegate.e;
                t3.c0_2.l(instance);
            }
        }
        return instance;
    }
}
