/*
 * Immutable state of a shown value: its text, unit text and activated flag.
 */
package app.model

data class ClockState(val value: String, val unit: String, val isActivated: Boolean)
