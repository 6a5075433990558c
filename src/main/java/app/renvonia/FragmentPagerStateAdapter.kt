/*
 * Serves a fixed list of ready-made fragments to ViewPager2, one page per entry, in list order.
 */
package app.renvonia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerStateAdapter(fragmentActivity: FragmentActivity,
                                val fragments: List<Fragment>
) : FragmentStateAdapter(
    fragmentActivity
) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the stored instance at that index.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
}
