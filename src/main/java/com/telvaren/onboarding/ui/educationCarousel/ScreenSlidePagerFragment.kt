/*
 * Renders one carousel page from the CarouselItem in its arguments: a Lottie animation or a remote
 * image, plus a title and a description. The binding exists only from onCreateView to
 * onDestroyView, so all view work happens in onViewCreated, after inflation.
 */
package com.telvaren.onboarding.ui.educationCarousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.telvaren.onboarding.databinding.ItemOnboardingEducationCarouselBinding
import com.telvaren.onboarding.model.CarouselItem

class ScreenSlidePagerFragment : Fragment() {

    private var _binding: ItemOnboardingEducationCarouselBinding? = null
    private var carouselItem: CarouselItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ItemOnboardingEducationCarouselBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment holds no views once its view is gone. The !! uses
        // below rely on onViewCreated running while the view exists.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("carousel_item", carouselItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument leaves any earlier carouselItem in place rather than clearing it.
        requireArguments().getParcelableCompat(
            "carousel_item",
            CarouselItem::class.java
        )?.let { carouselItem = it }

        // When both URLs are present, the image branch runs second and hides the animation, so the
        // image wins. With neither, both views keep the visibility set in the layout.
        carouselItem?.lottieUrl?.let { url ->
            _binding!!.eduCarouselImage.visibility = View.GONE
            _binding!!.eduCarouselAnimation.run {
                visibility = View.VISIBLE
                setAnimationFromUrl(url)
            }
        }

        carouselItem?.imageUrl?.let { url ->
            _binding!!.eduCarouselAnimation.visibility = View.GONE
            _binding!!.eduCarouselImage.run {
                visibility = View.VISIBLE
                // Coil loads the URL asynchronously and sets the result on this ImageView.
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(this).build())
            }
        }

        // A null item or field sets null text, which leaves these views empty.
        _binding!!.eduCarouselTitle.text = carouselItem?.title
        _binding!!.eduCarouselDescription.text = carouselItem?.description
    }
}
