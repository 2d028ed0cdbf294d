package home.cards

import app.ui.databinding.IconTextItemBinding
import app.ui.databinding.SessionCardBinding

/*
 * The home card layouts' views under their ids' names. The bindings' bases (SessionCardBinding for
 * view_home_card, IconTextItemBinding for view_home_program_carousel_session) are shared with other
 * layouts of the same shape and hold the views under general names; HomeCardBindingImpl and
 * HomeProgramCarouselSessionBinding say which view goes where.
 */
val SessionCardBinding.homeCardHeader get() = descriptionView
val SessionCardBinding.homeCardTitle get() = timeView
val SessionCardBinding.homeCardDescription get() = titleView
val SessionCardBinding.homeCardCTA get() = cancelButton
val SessionCardBinding.homeCardCarousel get() = historyRecyclerView
val SessionCardBinding.homeCardContentContainer get() = mediaContainer
val SessionCardBinding.homeCardMedia get() = thumbnailView
val SessionCardBinding.homeCardImageCardContainer get() = imageFrame
val SessionCardBinding.homeCardImageView get() = imageView

val IconTextItemBinding.homeProgramCarouselSessionTitle get() = label
val IconTextItemBinding.homeProgramCarouselSessionImage get() = secondIcon
val IconTextItemBinding.homeProgramCarouselSessionPlayIcon get() = thirdIcon
val IconTextItemBinding.homeProgramCarouselCompletedIcon get() = firstIcon
