/*
 * Keeps two tab fragments in one container and switches between them by hiding and showing, not by
 * replacing. initView wires both tab labels to showFragment, takes back any fragments the fragment
 * manager restored under the tags "fragment0" and "fragment1", then shows tab 0.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixlavia.app.R
import com.ixlavia.app.ui.fragment.HomeMeFragment
import com.ixlavia.app.ui.fragment.HomeSquareFragment
import com.ixlavia.base.BaseActivity

//企业版（appType 2）主页：广场、我的两个标签
class Main3Activity : BaseActivity() {

    private val mFragments = arrayOf<Fragment>(HomeSquareFragment(), HomeMeFragment())
    /**
     * The value -1 means no tab is shown yet, so the first showFragment(0) is not skipped; after
     * that it holds the visible index, and tapping the current tab again does nothing.
     */
    private var mCurrent = -1

    override fun setLayoutId(): Int = R.layout.activity_main3

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTabSquare).setOnClickListener { showFragment(0) }
        findViewById<TextView>(R.id.tvTabMe).setOnClickListener { showFragment(1) }
        // After recreation the manager already holds the added fragments under these tags, and
        // putting them into the array keeps showFragment from adding a second copy.
        mFragments.indices.forEach { i ->
            supportFragmentManager.findFragmentByTag("fragment$i")?.let { mFragments[i] = it }
        }
        showFragment(0)
    }

    override fun initData() {
    }

    private fun showFragment(position: Int) {
        if (position == mCurrent) return
        val ft = supportFragmentManager.beginTransaction()
        mFragments.forEachIndexed { i, f -> if (i != position && f.isAdded) ft.hide(f) }
        val fragment = mFragments[position]
        // A fragment is added only the first time, with its position as the tag that initView
        // looks up later.
        if (fragment.isAdded) ft.show(fragment) else ft.add(R.id.fl_container, fragment, "fragment$position")
        ft.commitAllowingStateLoss()
        mCurrent = position
    }
}
