package sidepage

import androidx.fragment.app.Fragment

/**
 * 首页侧边页
 */
open class HomeSidePageFragment : Fragment()
