/*
 * Lets download rows be swiped left to delete them. getMovementFlags allows only that swipe and no
 * dragging. onSwiped maps the row to its download and deletes it on the IO dispatcher. onChildDraw
 * paints the fragment's delete background and icon behind the row while moving the row with the
 * finger.
 */
package life.ongo.android.app.fragments.settings

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.downloads.SessionDownload

/**
 * Draws the delete background behind a swiped download row; a row swiped to the start deletes its
 * download.
 */
class SwipeToDeleteCallback(
  private val fragment: DownloadSettingsFragment
) : ItemTouchHelper.Callback() {
  companion object {
    fun deleteDownloadOnSwipe(fragment: DownloadSettingsFragment, download: SessionDownload) {
      // The delete runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
      // destroyed before it finishes.
      fragment.lifecycleScope.launch(Dispatchers.IO) {
        fragment.deleteSessionDownload(download)
      }
    }
  }
  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
    makeMovementFlags(0, ItemTouchHelper.LEFT)

  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

  /** The swiped row's download is deleted; the list drops it when the paged rows reload. */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    // A row with no download behind it, where downloadAt yields null, is ignored.
    val download = fragment.adapter.downloadAt(viewHolder.bindingAdapterPosition) ?: return
    deleteDownloadOnSwipe(fragment, download)
  }

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    val itemView = viewHolder.itemView

    // Draw the delete background
    if (dX < 0) {
      fragment.deleteBackground.setBounds(
        itemView.right + dX.toInt(),
        itemView.top,
        itemView.right,
        itemView.bottom
      )

      fragment.swipeBackgroundIcon?.let { icon ->
        val iconMargin = (itemView.height - icon.intrinsicHeight) / 2
        fragment.swipeBackgroundIcon?.setBounds(
          itemView.right - iconMargin - icon.intrinsicWidth,
          itemView.top + iconMargin,
          itemView.right - iconMargin,
          itemView.bottom - iconMargin
        )
      }
    }

    fragment.deleteBackground.draw(c)
    fragment.swipeBackgroundIcon?.draw(c)

    // Keep the swiped item's elevation above all other items.
    if (isCurrentlyActive) {
      // The tag holds the original elevation, so the raise runs once per swipe and the helper's
      // default clearView can restore the elevation afterwards.
      if (itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
        val oldElevation = ViewCompat.getElevation(itemView)

        val count = recyclerView.childCount
        var maxElevation = 0f
        for (i in 0 until count) {
          val child = recyclerView.getChildAt(i)
          if (child === itemView) {
            continue
          }
          val elevation = ViewCompat.getElevation(child)
          if (elevation > maxElevation) {
            maxElevation = elevation
          }
        }
        ViewCompat.setElevation(itemView, maxElevation + 1f)
        itemView.setTag(R.id.item_touch_helper_previous_elevation, oldElevation)
      }
    }

    itemView.translationX = dX
    itemView.translationY = dY
  }
}
