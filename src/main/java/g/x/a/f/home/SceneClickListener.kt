/*
 * Selects a scene tab: it stores the tapped index on the fragment, then asks the fragment to
 * redraw the highlight across the given tab views.
 */
package g.x.a.f.home

import android.view.View
import android.widget.LinearLayout
import com.elvizo.aiznyyth.ui.home.HomeFragment

class SceneClickListener(
    private val fragment: HomeFragment,
    private val index: Int,
    private val sceneViews: List<LinearLayout>
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectedIndex = index
        fragment.highlightSelectedTab(sceneViews)
    }
}
