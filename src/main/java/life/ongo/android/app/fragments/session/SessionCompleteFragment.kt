/*
 * Last page of the session pager, which shows the completion layout.
 */
package life.ongo.android.app.fragments.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ongo.client.android.R

class OGSessionCompleteFragment : OGSessionElementFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_session_element_complete, container, false)
    }

    /**
     * Each time this page resumes, it disables swiping on the host SessionFragment and calls
     * complete(). If the host is null or not a SessionFragment, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        (host as SessionFragment?)?.let { it.viewPager.isUserInputEnabled = false; it.complete() }
    }
}
