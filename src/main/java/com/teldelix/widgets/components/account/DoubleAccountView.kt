/*
 * Hosts a pair of account views, from and to, inflated from one layout, and relays accounts, click
 * actions and background changes to each. A type code from the constructor or from XML picks the
 * placeholder second-line text through the private setters. The code runs in a fixed order: the
 * binding is built first, then the constructor values are applied, and then the XML values are
 * applied.
 */
package com.teldelix.widgets.components.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewDoubleAccountBinding

class DoubleAccountView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, typeFrom: Int = 0, typeTo: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Must stay declared above the init block, because initializers run in order and the type
    // setters called from init read binding.
    val binding =
        ViewDoubleAccountBinding.inflate(LayoutInflater.from(context), this, true)

    // The initializer writes the backing field directly; setAttributes applies it through the
    // setter.
    var typeFrom: Int? = typeFrom
        set(value) {
            field = value
            // A null is still stored in the field, but the view's text is left as it was.
            value?.let {
                setTypeAccountFrom(it)
            }
        }

    var typeTo: Int? = typeTo
        set(value) {
            field = value
            value?.let {
                setTypeAccountTo(it)
            }
        }

    init {
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // These self-assignments go through the setters, so the constructor codes reach the views
        // before any XML values.
        typeFrom = typeFrom
        typeTo = typeTo
        attrs?.let { contextAttrs ->
            context.styledAttrs(contextAttrs, R.styleable.DoubleAccountView) {
                // When attrs is present but lacks an attribute, the default of 0 replaces the
                // constructor code. For example, typeFrom = 1 with no XML value ends up showing
                // the EMPTY_ALL text.
                typeFrom = getInt(R.styleable.DoubleAccountView_typeFrom, 0)
                typeTo = getInt(R.styleable.DoubleAccountView_typeTo, 0)
            }
        }
    }

    // Account type codes: 0 = all, 1 = bank, 2 = phone; other values leave the text unchanged
    private fun setTypeAccountFrom(typeAccountFrom: Int) {
        when (typeAccountFrom) {
            0 -> {
                binding.accountViewFrom.secondLineText = AccountState.EMPTY_ALL.secondLineText
            }
            1 -> {
                binding.accountViewFrom.secondLineText = AccountState.EMPTY_BANK.secondLineText
            }
            2 -> {
                binding.accountViewFrom.secondLineText = AccountState.EMPTY_PHONE.secondLineText
            }
        }
    }

    private fun setTypeAccountTo(typeAccountTo: Int) {
        when (typeAccountTo) {
            0 -> {
                binding.accountViewTo.secondLineText = AccountState.EMPTY_ALL.secondLineText
            }
            1 -> {
                binding.accountViewTo.secondLineText = AccountState.EMPTY_BANK.secondLineText
            }
            2 -> {
                binding.accountViewTo.secondLineText = AccountState.EMPTY_PHONE.secondLineText
            }
        }
    }

    fun addActionFromAccount(action: () -> Unit = {}) {
        binding.accountViewFrom.addActionAccount(action)
    }

    fun addActionToAccount(action: () -> Unit = {}) {
        binding.accountViewTo.addActionAccount(action)
    }

    fun addFromAccount(accountVO: AccountVO) {
        binding.accountViewFrom.addAccount(accountVO)
    }

    fun addToAccount(accountVO: AccountVO) {
        binding.accountViewTo.addAccount(accountVO)
    }

    // Clears the background on both inner views, leaving accounts and actions untouched.
    fun removeLinesFromBackground() {
        binding.accountViewTo.accountBackground = null
        binding.accountViewFrom.accountBackground = null
    }

}
