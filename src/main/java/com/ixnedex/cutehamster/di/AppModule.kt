/*
 * Koin module for the app's object graph. The scheduler provider, the ads JSON repository, the
 * album service and the favourite store are singletons, so every view model shares them. The two
 * view models are built through Koin's viewModel entries, with constructor arguments resolved by
 * type through get().
 */
package com.ixnedex.cutehamster.di

import com.ixnedex.cutehamster.data.local.FavoriteStore
import com.ixnedex.cutehamster.data.remote.AlbumService
import com.ixnedex.cutehamster.data.repository.AdsJsonRepositoryImpl
import com.ixnedex.cutehamster.domain.repository.AdsJsonRepository
import com.ixnedex.cutehamster.presentation.viewmodel.AdsJsonViewModel
import com.ixnedex.cutehamster.presentation.viewmodel.PhotoViewModel
import com.ixnedex.cutehamster.utils.rx.AppSchedulerProvider
import com.ixnedex.cutehamster.utils.rx.SchedulerProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myAppModule = module {
    single<SchedulerProvider> { AppSchedulerProvider() }
    single<AdsJsonRepository> { AdsJsonRepositoryImpl() }
    single { AlbumService() }
    single { FavoriteStore(androidContext()) }
    viewModel { AdsJsonViewModel(get(), get()) }
    viewModel { PhotoViewModel(get(), get(), get()) }
}
