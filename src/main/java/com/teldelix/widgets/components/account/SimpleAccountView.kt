/*
 * Shows an account row inside a FrameLayout: an icon, up to three text lines with a label, a
 * from/to arrow pair and a background, all held in an inflated view binding. Construction first
 * resolves drawables from resource ids. Then init pushes them to the views through the property
 * setters and applies any XML attributes on top. After that, callers drive the view through
 * addAccount, which picks the icon, colours, texts, arrow and background from the account's type,
 * and clearAccount, which returns it to the empty state. Most property setters store the value and
 * write it straight to one view.
 */
package com.teldelix.widgets.components.account

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.teldelix.widgets.utils.EntityUtils
import com.teldelix.widgets.utils.getContactBitmapFromURI
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSimpleAccountBinding

class SimpleAccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    iconAccountFilled: Int = R.drawable.ic_bank_braroto,
    iconAccountEmpty: Int = R.drawable.ic_add_account,
    sourceBackground: Int = R.drawable.account_top_border_view,
    isFrom: Boolean = true
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This is declared before every other property so the inflated views already exist when init
     * runs the setters. Inflating with attachToParent true adds the layout as this view's child.
     */
    private val binding: ViewSimpleAccountBinding =
        ViewSimpleAccountBinding.inflate(LayoutInflater.from(context), this, true)

    // Initializers below read the constructor parameters and fill the fields without running the setters
    var iconAccountFilled: Drawable? = ContextCompat.getDrawable(context, iconAccountFilled)
        set(value) {
            field = value
            binding.iconImageViewAccount.setImageDrawable(field)
        }

    /**
     * This shares iconImageViewAccount with iconAccountFilled, so whichever of the two setters
     * runs last decides the icon shown. clearAccount also reads this value.
     */
    var iconAccountEmpty: Drawable? = ContextCompat.getDrawable(context, iconAccountEmpty)
        set(value) {
            field = value
            binding.iconImageViewAccount.setImageDrawable(field)
        }

    var firstLineText: String = DEFAULT_FIRST_TEXT
        set(value) {
            field = value
            binding.firstLineTextViewAccount.text = field
        }

    var secondLineText: String = DEFAULT_SECOND_TEXT
        set(value) {
            field = value
            binding.secondLineTextViewAccount.text = field
        }

    var thirdLineText: String = DEFAULT_THIRD_TEXT
        set(value) {
            field = value
            binding.thirdLineTextViewAccount.text = field
        }

    var accountBackground: Drawable? = ContextCompat.getDrawable(context, sourceBackground)
        set(value) {
            field = value
            binding.mainConstraintLayoutViewAccount.background = field
        }

    /**
     * This is nullable. Assigning null stores it but leaves both arrows as they are; true shows
     * the from-arrow and false shows the to-arrow.
     */
    var isFrom: Boolean? = isFrom
        set(value) {
            field = value

            field?.let {
                if (it) showFromArrow() else hideFromArrow()
            }
        }

    /**
     * This runs after all the property initializers above, because Kotlin executes initializers
     * and init blocks in declaration order.
     */
    init {
        setAttributes(attrs)
    }


    private fun createRoundedBitmapDrawable(bitmap: Bitmap): RoundedBitmapDrawable {
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        // The radius is half the longer side, so a 120×80 bitmap gets 60f. For a square bitmap
        // this gives a full circle.
        roundedBitmapDrawable.cornerRadius = bitmap.width.coerceAtLeast(bitmap.height) / 2.0f
        return roundedBitmapDrawable
    }

    /**
     * Besides hiding the from-arrow, this also makes the to-arrow visible, which gives the same
     * result as showArrowTo.
     */
    private fun hideFromArrow() {
        binding.arrowFromViewAccount.visibility = GONE
        binding.arrowToViewAccount.visibility = VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the third line and its label reserved in the
     * layout.
     */
    private fun hideThirdLine(viewBinding: ViewSimpleAccountBinding) {
        viewBinding.thirdLineTextViewAccount.visibility = INVISIBLE
        viewBinding.thirdLineLabelTextViewAccount.visibility = INVISIBLE
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // These self-assignments run the setters so that values resolved from the constructor
        // arguments reach the views. iconAccountFilled and the three texts are not pushed here.
        iconAccountEmpty = iconAccountEmpty
        accountBackground = accountBackground
        isFrom = isFrom
        // Without attrs, for example in a view created in code, only the three assignments above
        // take effect.
        attrs?.let {
            // Each attribute falls back to the current property value when absent, so its setter
            // still runs. Because iconAccountEmpty is assigned after iconAccountFilled, the empty
            // icon is the one left on screen.
            context.styledAttrs(it, R.styleable.SimpleAccountView) {
                iconAccountFilled = getDrawable(R.styleable.SimpleAccountView_iconAccountFilled)
                    ?: iconAccountFilled
                iconAccountEmpty = getDrawable(R.styleable.SimpleAccountView_iconAccountEmpty)
                    ?: iconAccountEmpty
                firstLineText = getString(R.styleable.SimpleAccountView_firstLineText)
                    ?: firstLineText
                secondLineText = getString(R.styleable.SimpleAccountView_secondLineText)
                    ?: secondLineText
                thirdLineText =
                    getString(R.styleable.SimpleAccountView_thirdLineText) ?: thirdLineText
                accountBackground = getDrawable(R.styleable.SimpleAccountView_sourceBackground)
                    ?: accountBackground
                // A missing attribute defaults to true, which replaces whatever isFrom the
                // constructor received.
                isFrom = getBoolean(R.styleable.SimpleAccountView_isFrom, true)
            }
        }
    }
    private fun setIconFromExternalEntity(number: String) {
        val circleEntityIcon = EntityUtils.getCircleEntityIcon(number)
        val iconDrawable = ContextCompat.getDrawable(context, circleEntityIcon)
        // If no drawable resolves for the id, the current icon stays as it is.
        iconDrawable?.let {
            binding.iconImageViewAccount.setImageDrawable(iconDrawable)
        }
    }

    private fun showArrowFrom(viewBinding: ViewSimpleAccountBinding) {
        viewBinding.arrowFromViewAccount.visibility = VISIBLE
        viewBinding.arrowToViewAccount.visibility = GONE
    }

    private fun showArrowTo(viewBinding: ViewSimpleAccountBinding) {
        viewBinding.arrowFromViewAccount.visibility = GONE
        viewBinding.arrowToViewAccount.visibility = VISIBLE
    }

    private fun showFromArrow() {
        binding.arrowToViewAccount.visibility = GONE
        binding.arrowFromViewAccount.visibility = VISIBLE
    }


    private fun showThirdLine(viewBinding: ViewSimpleAccountBinding) {
        viewBinding.thirdLineTextViewAccount.visibility = VISIBLE
        viewBinding.thirdLineLabelTextViewAccount.visibility = VISIBLE
    }


    /**
     * Only the block that runs for a non-null typeAccount changes icons, colours, texts and
     * background. With a null typeAccount the call just shows the third line and hides the source
     * second line. The type-specific branches in the when run after the common texts, so they
     * override them.
     */
    fun addAccount(accountVO: AccountVO) = with(binding) {
        showThirdLine(this)
        binding.sourceSecondLineTextViewAccount.visibility = GONE

        val accountType = accountVO.typeAccount
        accountType?.let {
            thirdLineTextViewAccount.setTextColor(
                ContextCompat.getColor(
                    context,
                    accountType.thirdLineTextColor,
                )
            )
            thirdLineLabelTextViewAccount.setTextColor(
                ContextCompat.getColor(
                    context,
                    accountType.thirdLineTextColor
                )
            )
            iconImageViewAccount.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    accountType.icon
                )
            )
            // The first line comes from this view's firstLineText property, not from accountVO.
            firstLineTextViewAccount.text = firstLineText
            secondLineTextViewAccount.text = accountVO.secondLineText
            thirdLineTextViewAccount.text = accountVO.thirdLineText
            thirdLineLabelTextViewAccount.text = accountType.thirdLineLabel

            when (accountVO.typeAccount) {
                AccountState.EMPTY_ALL -> {
                    clearAccount()
                }

                // An international bank shows subSecondLineText in the extra source line and hides
                // the third line.
                AccountState.FILLED_INTERNATIONAL_BANK -> {
                    sourceSecondLineTextViewAccount.text = accountVO.subSecondLineText
                    sourceSecondLineTextViewAccount.visibility = VISIBLE
                    hideThirdLine(this)
                }

                // The second line comes from the type's fixed text instead of from accountVO.
                AccountState.FILLED_WRONG_ACCOUNT_WARNING -> {
                    hideThirdLine(this)
                    secondLineTextViewAccount.text = accountType.secondLineText
                }

                AccountState.FILLED_CARD -> {
                    secondLineTextViewAccount.text = accountVO.secondLineText
                }

                // This replaces the type icon with the contact's photo cropped round. If
                // profileIconUrl is null or no bitmap loads, the type icon remains.
                AccountState.FILLED_SAVED_CONTACT -> {
                    hideThirdLine(this)
                    accountVO.profileIconUrl?.let {
                        getContactBitmapFromURI(
                            iconImageViewAccount.context,
                            Uri.parse(it)
                        )?.let { bitmap ->
                            iconImageViewAccount.setImageDrawable(
                                createRoundedBitmapDrawable(bitmap)
                            )
                        }
                    }
                }

                // When secondLineText is null nothing here runs, so the third line stays visible.
                AccountState.FILLED_UNSAVED_CONTACT -> {
                    accountVO.secondLineText?.let {
                        secondLineTextViewAccount.text = it
                        hideThirdLine(this)
                    }
                }

                // secondLineText also serves as the number passed to setIconFromExternalEntity to
                // choose the icon.
                AccountState.FILLED_EXTERNAL_BANK -> {
                    accountVO.secondLineText?.let {
                        secondLineTextViewAccount.text = it
                        setIconFromExternalEntity(it)
                        hideThirdLine(this)
                    }
                }
            }

            // This writes the background directly, so accountBackground keeps its old value. For
            // example, isFrom = false shows the to-arrow and the type's bottom drawable.
            mainConstraintLayoutViewAccount.background =
                if (accountVO.isFrom) {
                    showArrowFrom(this)
                    ContextCompat.getDrawable(
                        context,
                        accountType.topBackgroundDrawable
                    )
                } else {
                    showArrowTo(this)
                    ContextCompat.getDrawable(
                        context,
                        accountType.bottomBackgroundDrawable
                    )
                }
        }

        // This repeats the reset after the background and arrows have been chosen.
        if (accountVO.typeAccount == AccountState.EMPTY_ALL) {
            clearAccount()
        }
    }

    /**
     * Each call replaces the previous click listener on the main layout. Calling it with no
     * argument installs a no-op listener.
     */
    fun addActionAccount(action: () -> Unit = { }) {
        binding.mainConstraintLayoutViewAccount.setOnClickListener { action() }
    }

    /**
     * This leaves the first line, the arrows and the background untouched. The second line returns
     * to DEFAULT_SECOND_TEXT, and the third line is hidden but keeps its text.
     */
    fun clearAccount() {
        with(binding) {
            hideThirdLine(this)
            iconImageViewAccount.setImageDrawable(iconAccountEmpty)
            secondLineTextViewAccount.text = DEFAULT_SECOND_TEXT
        }
    }
}
