/*
 * Turns a LibraryCatalogItem into a result for one fixed OGCatalogItem. Kind 0 delegates to
 * LibraryViewModel$bookmarked$1.toLibraryCatalogItem, and any other kind to
 * LibraryViewModel$bookmarkedCollectionItem$1.toLibraryCatalogItem.
 */
package life.ongo.android.app.viewmodels;

import function.Function;
import life.ongo.android.app.models.api.catalog.OGCatalogItem;
import app.ui.lists.LibraryCatalogItem;

public final class CatalogBookmarkMapper implements Function {
    public final int kind;
    public final OGCatalogItem item;

    public CatalogBookmarkMapper(int i, OGCatalogItem item2) {
        this.kind = i;
        this.item = item2;
    }

    @Override
    public final Object apply(Object obj) {

        switch (this.kind) {
            case 0:
                // The argument must be a LibraryCatalogItem, or the cast throws
                // ClassCastException.
                return LibraryViewModel$bookmarked$1.toLibraryCatalogItem(this.item, (LibraryCatalogItem) obj);
            default:
                return LibraryViewModel$bookmarkedCollectionItem$1.toLibraryCatalogItem(this.item, (LibraryCatalogItem) obj);
        }
    }
}
