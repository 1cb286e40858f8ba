/*
 * Extension helpers that add fragments to a container and switch which one is visible, through a
 * fragment's child manager or an activity's support manager. Visibility goes with a lifecycle cap:
 * the shown fragment may reach RESUMED and hidden ones stop at STARTED, so onResume runs only for
 * the visible one. Each fragment is added under its class name as its tag.
 */
package com.welralia.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

fun Fragment.loadRootFragment(containerViewId:Int,rootFragment:Fragment){
    childFragmentManager.loadFragmentsTransaction(containerViewId,0,rootFragment)
}

fun Fragment.loadFragments(containerViewId:Int,showPosition:Int = 0,vararg fragments:Fragment){
    childFragmentManager.loadFragmentsTransaction(containerViewId,showPosition,*fragments)
}

fun Fragment.showHideFragment(showFragment:Fragment){
    childFragmentManager.showHideFragmentTransaction(showFragment)
}


fun FragmentActivity.loadRootFragment(containerViewId:Int,rootFragment:Fragment){
    supportFragmentManager.loadFragmentsTransaction(containerViewId,0,rootFragment)
}

fun FragmentActivity.loadFragments(containerViewId:Int,showPosition: Int = 0,vararg fragments:Fragment){
    supportFragmentManager.loadFragmentsTransaction(containerViewId,showPosition,*fragments)
}

fun FragmentActivity.loadFragment(containerViewId:Int,showFragment:Fragment){
    supportFragmentManager.loadFragmentsTransaction(containerViewId,showFragment)
}

fun FragmentActivity.showHideFragment(showFragment:Fragment){
    supportFragmentManager.showHideFragmentTransaction(showFragment)
}


private fun FragmentManager.loadFragmentsTransaction(containerViewId:Int,showPosition: Int,vararg fragments:Fragment){
    // An empty vararg throws before any transaction is started.
    if (fragments.isEmpty()) throw IllegalStateException("fragments must not empty")
    val fragmentTransaction = beginTransaction()
    fragments.forEachIndexed { index, fragment ->
        fragmentTransaction.add(containerViewId,fragment,fragment::class.java.name)
        // At most one index is shown: with three fragments and showPosition 1, the second is shown
        // and the first and third are hidden, while a showPosition outside 0..2 leaves all three
        // hidden.
        if(showPosition == index){
            fragmentTransaction.show(fragment)
            fragmentTransaction.setMaxLifecycle(fragment,Lifecycle.State.RESUMED)
        } else{
            fragmentTransaction.hide(fragment)
            fragmentTransaction.setMaxLifecycle(fragment,Lifecycle.State.STARTED)
        }
    }
    // commitAllowingStateLoss schedules the transaction and does not throw if state was already
    // saved, so the change can be lost on restore.
    fragmentTransaction.commitAllowingStateLoss()
}

private fun FragmentManager.loadFragmentsTransaction(containerViewId:Int,showFragment: Fragment){
    val beginTransaction = this.beginTransaction()
    beginTransaction.add(containerViewId,showFragment,showFragment::class.java.name)
    beginTransaction.show(showFragment)
    beginTransaction.setMaxLifecycle(showFragment,Lifecycle.State.RESUMED)
    // commitNow runs synchronously, so the fragment is in place when this returns, and it throws
    // if the manager's state has already been saved.
    beginTransaction.commitNow()
}

private fun FragmentManager.showHideFragmentTransaction(showFragment:Fragment){
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.show(showFragment)
    fragmentTransaction.setMaxLifecycle(showFragment,Lifecycle.State.RESUMED)
    // Every other fragment in this manager is hidden and capped at STARTED, including ones these
    // helpers did not add.
    fragments.forEach {
        if (it != showFragment) {
            fragmentTransaction.hide(it)
            fragmentTransaction.setMaxLifecycle(it,Lifecycle.State.STARTED)
        }
    }
    fragmentTransaction.commitAllowingStateLoss()
}
