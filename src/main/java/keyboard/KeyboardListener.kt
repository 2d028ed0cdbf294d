package keyboard

/**
 * What a [SoftInputPopup] reports the keyboard to: the screen whose search field follows the
 * keyboard (KeyboardLayoutListener).
 */
interface KeyboardListener
