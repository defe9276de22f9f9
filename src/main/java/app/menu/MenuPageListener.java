/*
 * Callback that MenuController passes to the pager's selection update. It takes a position and
 * asks the pager to rebind that one item.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuPageListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MenuController menuController;

    public MenuPageListener(MenuController menuController) {
        super(1);
        this.menuController = menuController;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The position arrives as an untyped Object and is unboxed through Number.
        int position = ((Number) obj).intValue();
        menuController.pager.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
