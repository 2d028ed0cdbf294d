package life.ongo.android.app.fragments.misc

import app.ui.databinding.DialogReviewBinding

/*
 * The review dialogs' texts under the names the two dialogs set them by: the dialog_review
 * binding's title, message and second button text.
 */

var DialogReviewBinding.title: String?
    get() = titleText
    set(value) { titleText = value }

var DialogReviewBinding.message: String?
    get() = messageText
    set(value) { messageText = value }

var DialogReviewBinding.secondButtonText: String?
    get() = secondaryButtonText
    set(value) { secondaryButtonText = value }
