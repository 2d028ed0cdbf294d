/*
 * Two optional strings, exp and goal, both null unless given.
 */
package life.ongo.android.app.services.retrofit

class ExpGoalParams(val exp: String? = null, val goal: String? = null)
