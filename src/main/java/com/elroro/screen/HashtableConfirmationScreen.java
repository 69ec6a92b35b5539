package com.elroro.screen;

import com.elroro.vo.ConfirmationLineVO;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * ConfirmationRequest message logic
 * 
 */
public class HashtableConfirmationScreen {

	/**
	 * Both fields are public; assigning a new list to lines would detach it from the "LINES"
	 * entry.
	 */
	public Hashtable hashtable;
	public ArrayList<ConfirmationLineVO> lines;

	/**
	 * Default constructor
	 */
	public HashtableConfirmationScreen() {
		hashtable = new Hashtable();
		lines = new ArrayList<ConfirmationLineVO>();

		// The list is stored by reference, so lines added later appear under "LINES" without being
		// put again.
		hashtable.put("LINES", lines);
	}

	/**
	 * Permite setear la cabecera del mensaje de confirmacion
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// Hashtable rejects null values, so a null title throws NullPointerException.
		hashtable.put("00_TITULO", title);
	}

	/**
	 * Adds a heading line to the response
	 * 
	 * @param title
	 */
	public void addHeader(String title) {
		ConfirmationLineVO head = new ConfirmationLineVO(title);
		lines.add(head);
	}

	/**
	 * Adds a response line, to the response, specifying the text to be shown,
	 * the textual value and the icon to be shown in the response
	 * 
	 * @param text
	 * @param value
	 * @param icon
	 */
	public void addIconLine(String text, String value, int icon) {
		// Only icon lines carry an icon value; the other add methods build lines without one.
		ConfirmationLineVO head = new ConfirmationLineVO(text, value, ConfirmationLineVO.ICON_TYPE, icon);
		lines.add(head);
	}
	
	/**
	 * Adds a response line, to the response, specifying the text to be shown,
	 * the textual value. This line cannot show a monetary value.
	 * 
	 * @param text
	 * @param value
	 */
	public void addLine(String text, String value) {
		ConfirmationLineVO head = new ConfirmationLineVO(text, value);
		lines.add(head);
	}
	
	/**
	 * Adds a response line, to the response, specifying the text to be shown,
	 * the textual information.
	 * 
	 * @param text
	 * @param value
	 */
	public void addInfoLine(String text, String value) {
		ConfirmationLineVO head = new ConfirmationLineVO(text, value, ConfirmationLineVO.INFO_TYPE);
		lines.add(head);
	}
	/**
	 * Adds a response line, without icon, to the response, specifying the text to be shown,
	 * the textual value. This line cannot show a monetary value.
	 * 
	 * @param text
	 * @param value
	 */
	public void addInfoLineWithOutIcon(String text, String value) {
		ConfirmationLineVO head = new ConfirmationLineVO(text, value, ConfirmationLineVO.INFO_TYPE_WITHOUT_ICON);
		lines.add(head);
	}

	/**
	 * Adds a response line, to the response, specifying the text to be shown
	 * and the amount.
	 * 
	 * @param text
	 * @param value
	 */
	public void addImportLine(String text, String value) {
		ConfirmationLineVO head = new ConfirmationLineVO(text, value, ConfirmationLineVO.MONEY_TYPE);
		lines.add(head);
	}

	/**
	 * Allows to add a separator logic to the responses
	 */
	public void addSeparatorLine() {
		// Text and value are empty; only the separator type sets this line apart.
		ConfirmationLineVO head = new ConfirmationLineVO("", "", ConfirmationLineVO.SEPARATOR_TYPE);
		lines.add(head);
	}

	/**
	 * Returns the Hashtable version of the response
	 * @return
	 */
	public Hashtable getHashtableScreen() {
		// Returns the live table, so changes made by the caller affect this screen.
		return hashtable;
	}

	/**
	 * Returns the line list that contains the logical response
	 * @return
	 */
	public ArrayList<ConfirmationLineVO> getLines() {
		return lines;
	}

	/**
	 * Sets the message result based on the TIPOMSG and SUBTIPOMSG
	 * 
	 * @param tipoMsg
	 * @param subtipoMsg
	 */
	public void setMsg(String tipoMsg, String subtipoMsg) {
		// Joins type and subtype with an underscore: "A" and "B" give "A_B". A null part becomes
		// the text "null".
		hashtable.put("00_TIPO", tipoMsg + "_"
				+ subtipoMsg);
	}

}
