/*
 * Shows one page of the installation pager, chosen by a step number stored in the arguments. Step
 * 0 inflates a special layout and fills three labels with HTML text. Every other step uses the
 * common layout, with a title, an HTML description and the same texts as content descriptions. The
 * animation is not started when the view is created. The host calls startAnimation, which picks a
 * Lottie asset by step. newInstance is where the step is set.
 */
package com.braroto.features.infoinstallation.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.braroto.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Fragment to show each page of the [InstallationInfoActivity] pager.
 */
class InstallationInfoFragment : Fragment() {

    /**
     * These are bound in onViewCreated, and findViewById returns null for ids missing from the
     * inflated layout. The safe calls in loadView and startAnimation skip any view that is absent.
     */
    var labelTitle: TextView? = null
    var labelDescription: TextView? = null
    var animateView: LottieAnimationView? = null
    var firstSpecialDescriptionLabel: TextView? = null
    var secondSpecialDescriptionLabel: TextView? = null
    var thirdSpecialDescriptionLabel: TextView? = null


    /**
     * With no arguments at all this yields -1, which falls to the else branches and the common
     * layout. With arguments but no key, Bundle.getInt gives 0, which selects the special page.
     */
    private val currentStep: Int by lazy { arguments?.getInt(STEP_FRAGMENT) ?: -1 }

    private fun getStringFromHtmlResource(idRes: Int): Spanned {
        val htmlString: Spanned
        // API 24 and newer take the legacy mode flag, and older versions use the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlString = Html.fromHtml(getString(idRes), Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlString = Html.fromHtml(getString(idRes));
        }
        return htmlString;
    }

    private fun loadView(view: View) {
        firstSpecialDescriptionLabel = view.findViewById<TextView>(R.id.texto1)
        secondSpecialDescriptionLabel = view.findViewById<TextView>(R.id.texto2)
        thirdSpecialDescriptionLabel = view.findViewById<TextView>(R.id.texto3)
        labelTitle = view.findViewById<TextView>(R.id.install_info_label_title)
        labelDescription = view.findViewById<TextView>(R.id.install_info_label_description)
        animateView = view.findViewById<LottieAnimationView>(R.id.install_info_image_animate)
        // Steps 1 to 4 each set their numbered title and description. Any other value except 0
        // shows the step 1 texts.
        when (currentStep) {
            0 -> {
                firstSpecialDescriptionLabel?.text = getStringFromHtmlResource(R.string.instalacion_especial_texto1)
                secondSpecialDescriptionLabel?.text = getStringFromHtmlResource((R.string.instalacion_especial_texto2))
                thirdSpecialDescriptionLabel?.text = getStringFromHtmlResource(R.string.instalacion_especial_texto3)
            } 1 -> {
                labelTitle?.text = getString(R.string.title_instalacion_1)
                labelDescription?.text = getStringFromHtmlResource(R.string.desc_instalacion_1)
                labelTitle?.contentDescription =  getString(R.string.title_instalacion_1)
                labelDescription?.contentDescription = getStringFromHtmlResource(R.string.desc_instalacion_1)
            } 2 -> {
                labelTitle?.text = getString(R.string.title_instalacion_2)
                labelDescription?.text = getStringFromHtmlResource(R.string.desc_instalacion_2)
                labelTitle?.contentDescription =  getString(R.string.title_instalacion_2)
                labelDescription?.contentDescription = getStringFromHtmlResource(R.string.desc_instalacion_2)
            }3 -> {
                labelTitle?.text = getString(R.string.title_instalacion_3)
                labelDescription?.text = getStringFromHtmlResource(R.string.desc_instalacion_3)
                labelTitle?.contentDescription =  getString(R.string.title_instalacion_3)
                labelDescription?.contentDescription = getStringFromHtmlResource(R.string.desc_instalacion_3)
            }
            4 -> {
                labelTitle?.text = getString(R.string.title_instalacion_4)
                labelDescription?.text = getStringFromHtmlResource(R.string.desc_instalacion_4)
                labelTitle?.contentDescription =  getString(R.string.title_instalacion_4)
                labelDescription?.contentDescription = getStringFromHtmlResource(R.string.desc_instalacion_4)
            }
            else -> {
                labelTitle?.text = getString(R.string.title_instalacion_1)
                labelDescription?.text = getStringFromHtmlResource(R.string.desc_instalacion_1)
                labelTitle?.contentDescription =  getString(R.string.title_instalacion_1)
                labelDescription?.contentDescription = getStringFromHtmlResource(R.string.desc_instalacion_1)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The step 0 layout here must match the step 0 branch in loadView, which looks up the
        // special label ids.
        return inflater.inflate(if (currentStep == 0){
            R.layout.fragment_instalacion_especial
        } else{
            R.layout.fragment_installation_info
        }, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView(view)
    }

    fun startAnimation(){
        // This does nothing before the view exists or when the layout has no animation view.
        animateView?.let {
            it.visibility = View.VISIBLE
            // Any running view animation is cleared before the step's Lottie asset is loaded by
            // name and played from the start.
            it.clearAnimation()
            it.setAnimation(getAnimationByStep(currentStep))
            it.playAnimation()
        }
    }

    private fun getAnimationByStep(currentStep: Int): String {
        // Step n from 1 to 3 maps to slider-0(n+1). Step 0 and every other value, including -1 and
        // 4, use slider-01.
        return when (currentStep){
            1 -> "slider-02.json"
            2 -> "slider-03.json"
            3 -> "slider-04.json"
            else -> "slider-01.json"
        }
    }

    companion object {
        const val STEP_FRAGMENT = "StepFragment"

        /**
         * The step travels in the arguments Bundle, which the Fragment keeps across recreation.
         * That is why currentStep reads from it rather than from a constructor parameter.
         */
        fun newInstance(position: Int): InstallationInfoFragment {
            val args = Bundle().apply {
                putInt(STEP_FRAGMENT, position)
            }
            return InstallationInfoFragment().apply { arguments = args }
        }
    }

}
