/*
 * Sets up the favourite and privacy buttons right away. The ads start, the home banner and the
 * album pager wait until AdsJsonViewModel.getAdsJson runs its callback. Until then the pager has
 * no adapter and no grid is shown.
 */
package com.ixnedex.cutehamster.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.benkkstudio.beeadmob.BeeAdmob
import com.ixnedex.cutehamster.App
import com.ixnedex.cutehamster.config.ALBUM
import com.ixnedex.cutehamster.config.ENABLE_BANNER_HOME
import com.ixnedex.cutehamster.config.PRIVACY_POLICY_URL
import com.ixnedex.cutehamster.config.SHOW_PRIVACY_POLICY
import com.ixnedex.cutehamster.databinding.ActivityMainBinding
import com.ixnedex.cutehamster.presentation.base.BaseActivity
import com.ixnedex.cutehamster.presentation.main.fragment.PhotoListFragment
import com.ixnedex.cutehamster.presentation.viewmodel.AdsJsonViewModel
import com.ixnedex.cutehamster.utils.gone
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The launcher: fetches the ads JSON config, then starts the ads and shows one photo grid per
 * album of ALBUM.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Lazy, so the view model is resolved on first use in onCreate, once the activity exists.
     */
    private val adsJsonVM by lazy { getViewModel<AdsJsonViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnFavorite.setOnClickListener { startActivity<FavoriteActivity>() }
        if (SHOW_PRIVACY_POLICY) {
            binding.btnPrivacy.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
            }
        } else {
            binding.btnPrivacy.gone()
        }
        // If this callback never runs, the pager keeps no adapter and the screen shows no album
        // grid.
        adsJsonVM.getAdsJson {
            App.instance().initBeeAdmob(this)
            if (ENABLE_BANNER_HOME) BeeAdmob.showBanner(binding.bannerContainer)
            binding.viewPager.adapter = AlbumPagerAdapter(supportFragmentManager)
        }
    }

    private class AlbumPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Page count, page fragments and tab titles all index ALBUM, so the album name at a
         * position is both that tab's title and its fragment's argument.
         */
        override fun getCount() = ALBUM.size
        override fun getItem(position: Int): Fragment = PhotoListFragment.newInstance(ALBUM[position])
        override fun getPageTitle(position: Int) = ALBUM[position]
    }
}
