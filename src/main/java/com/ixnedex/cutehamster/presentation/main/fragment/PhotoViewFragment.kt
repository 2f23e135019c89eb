/*
 * Shows a single photo passed in through the arguments. Glide loads the photo's path into an image
 * view, and when the image is ready the fragment hides a loading card and adds a background.
 * Tapping the container opens a full-screen zoomable viewer for the same path.
 */
package com.ixnedex.cutehamster.presentation.main.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.stfalcon.imageviewer.StfalconImageViewer
import com.ixnedex.cutehamster.databinding.FragmentPhotoViewBinding
import com.ixnedex.cutehamster.domain.Photo
import com.ixnedex.cutehamster.R
import com.ixnedex.cutehamster.utils.gone

class PhotoViewFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(photo: Photo) = PhotoViewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("photo", photo)
            }
        }
    }

    /**
     * Read from the arguments in onCreate; when it is null, no image is loaded into the page.
     */
    private var photo: Photo? = null
    private var _binding: FragmentPhotoViewBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            photo = it.getParcelable("photo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (photo != null) {
            // Loads photo.path into imgPhoto, using Glide's automatic disk cache strategy.
            Glide.with(requireContext())
                .load(photo?.path)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into imgPhoto itself; this
                        // listener only hides the loading card and sets the background.
                        binding.cardLoading.gone()
                        binding.containerPhoto.setBackgroundResource(R.drawable.bg_photo)
                        return false
                    }

                    // On failure nothing changes here, so the loading card stays visible;
                    // returning false leaves failure handling to Glide.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(binding.imgPhoto)
        }

        // Opens the viewer over a one-item list holding the photo path; the viewer's loader
        // callback uses Glide to load each shown path into the viewer's image view.
        binding.containerPhoto.setOnClickListener {
            StfalconImageViewer.Builder<String>(requireContext(), listOf(photo?.path)) { view, s ->
                Glide.with(requireContext()).load(s).into(view)
            }.show()
        }
    }


}
