package navigation

/**
 * The screen that handles taps on the home cards; the card adapter hands it to each card holder.
 */
interface HomeCardClickListener
