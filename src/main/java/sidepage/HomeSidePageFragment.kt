package sidepage

import androidx.fragment.app.Fragment

/** A side page of the home screen (analytics reports it as the home side page). */
open class HomeSidePageFragment : Fragment()
