/*
 * Callbacks through which the pocket dialog reports a confirmed or cancelled choice.
 */
package com.belvara.presentation.dialog

import com.elroro.vo.BolsilloVO

interface OnPocketButtonsClickListener {
    fun onOkClick(selectedPocket: BolsilloVO?, selectedInstalment: Int?)
    fun onCancelClick(defaultPocket: BolsilloVO?, defaultInstalment: Int?)
}
