// The library part of the R8-merged app.ui.clicks.DispatchingClickListener (left out of the build):
// the kinds that call into Intercom's help-centre, messenger and gallery internals, which no served
// artifact holds under these names. Moved unchanged from the listener's `when (kind)`; each keeps its
// number there.
import com.google.android.material.button.MaterialButton
import com.intercom.input.gallery.adapter.ImageViewHolder
import com.intercom.input.gallery.adapter.OnImageClickListener
import io.intercom.android.sdk.helpcenter.articles.ArticleViewState
import io.intercom.android.sdk.helpcenter.collections.ArticleSectionRow
import io.intercom.android.sdk.helpcenter.collections.CollectionListRow
import io.intercom.android.sdk.helpcenter.collections.CollectionViewHolder
import io.intercom.android.sdk.helpcenter.component.TeammateHelpKt
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.helpcenter.search.SearchResultAdapter
import io.intercom.android.sdk.helpcenter.sections.ArticleViewHolder
import io.intercom.android.sdk.homescreen.ConversationHistoryViewHolder
import io.intercom.android.sdk.models.Conversation

        1 -> ImageViewHolder.g(
            primary as OnImageClickListener,
            secondary as ImageViewHolder,
            view,
        )
        11 -> CollectionViewHolder.g(
            primary as CollectionViewHolder,
            secondary as CollectionListRow.CollectionRow,
            view,
        )
        12 -> TeammateHelpKt.a(
            primary as ArticleViewState.TeamPresenceState,
            secondary as MaterialButton,
            view,
        )
        13 -> SearchResultAdapter.SearchResultViewHolder.g(
            primary as SearchResultAdapter,
            secondary as ArticleSearchResultRow.ArticleResultRow,
            view,
        )
        14 -> ArticleViewHolder.g(
            primary as ArticleViewHolder,
            secondary as ArticleSectionRow.ArticleRow,
            view,
        )
        15 -> ConversationHistoryViewHolder.g(
            primary as ConversationHistoryViewHolder,
            secondary as Conversation,
            view,
        )
