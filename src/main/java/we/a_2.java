// Pass-through to io.objectbox.internal.CursorFactory: the cursor factory under the name the code uses.
package we;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public interface a_2<T> extends CursorFactory<T> {
    Cursor<T> a(Transaction transaction, long cursor, BoxStore boxStore);

    @Override
    default Cursor<T> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        return a(transaction, cursor, boxStore);
    }
}
