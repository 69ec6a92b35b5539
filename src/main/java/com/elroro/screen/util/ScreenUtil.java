/*
 * Static helpers that append rows to the end of a LinearLayout, so the order of calls is the
 * display order. Most helpers inflate an item layout for a header, icon, info, money or separator
 * row. addLabelValue instead builds its label and value TextViews in code. The addNew* variants
 * all funnel into the five-argument addNewIconValue. dpToPixel converts density-independent sizes
 * for margins and padding. newHashtable2LabeValue turns a Hashtable into a key-sorted list of
 * LabelValueVO, which callers then feed to addLabelValue.
 */
package com.elroro.screen.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.R;
import com.elroro.utils.GuiUtils;
import com.elroro.vo.LabelValueVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ScreenUtil {

	public static void addHeaderValue(LinearLayout grid, String titulo) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;
		// Inflated with no parent, so layout parameters on the item's root are not applied. The
		// grid gives the view default parameters when it is added.
		View vInfo = LayoutInflater.from(ctx).inflate(R.layout.confirmation_new_item_header, null);

		((TextView) vInfo.findViewById(R.id.labelLegend)).setText(titulo);
		gridInfo.addView(vInfo);
	}

	public static void addIconValue(LinearLayout grid, String label, String value, int icon) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;
		View vInfo = LayoutInflater.from(ctx).inflate(R.layout.confirmation_item_icon, null);

		((TextView) vInfo.findViewById(R.id.labelLegend)).setText(label);
		((TextView) vInfo.findViewById(R.id.labelValue)).setText(value);
		((ImageView) vInfo.findViewById(R.id.itemIcon)).setImageResource(icon);

		// Explicit parameters give the row full width and a 15dp top gap, since the item was
		// inflated without a parent.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(0, dpToPixel(15, ctx), 0, 0);
		vInfo.setLayoutParams(llp);

		gridInfo.addView(vInfo);
	}

	public static void addNewMoneyValue(LinearLayout grid, String label, String value) {
		addNewIconValue(grid, label, value, R.drawable.icon_detail_info_importe);
	}

	public static void addInfoValue(LinearLayout grid, String label, String value) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;
		View vInfo = LayoutInflater.from(ctx).inflate(R.layout.confirmation_item_info, null);

		((TextView) vInfo.findViewById(R.id.labelLegend)).setText(label);
		((TextView) vInfo.findViewById(R.id.labelValue)).setText(value);

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(0, dpToPixel(15, ctx), 0, 0);
		vInfo.setLayoutParams(llp);

		gridInfo.addView(vInfo);
	}

	public static void addNewInfoValueWithOutIcon(LinearLayout grid, String label, String value) {
		// The icon id is ignored when showIcon is false, hence 0.
		addNewIconValue(grid, label, value, 0 , false);
	}

	public static void addNewInfoValue(LinearLayout grid, String label, String value) {
		addNewIconValue(grid, label, value, R.drawable.icon_form_info);
	}

	public static void addNewLabelValue(LinearLayout grid, String label, String value) {
		addNewIconValue(grid, label, value, R.drawable.icon_form_info, false);
	}

	public static void addNewIconValue(LinearLayout grid, String label, String value, int icon) {
		addNewIconValue(grid, label, value, icon, true);
	}

	public static void addNewIconValue(LinearLayout grid, String label, String value, int icon, boolean showIcon) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;
		View vInfo = LayoutInflater.from(ctx).inflate(R.layout.confirmation_new_item_icon, null);

		((TextView) vInfo.findViewById(R.id.labelLegend)).setText(label);
		((TextView) vInfo.findViewById(R.id.labelValue)).setText(GuiUtils.fromHtml(value));

		if (showIcon) {
			((ImageView) vInfo.findViewById(R.id.itemIcon)).setImageResource(icon);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so rows with and without icons
			// stay aligned.
			vInfo.findViewById(R.id.itemIcon).setVisibility(View.INVISIBLE);
		}

		gridInfo.addView(vInfo);

	}

	public static void addMoneyValue(LinearLayout grid, String label, String value) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;
		View vInfo = LayoutInflater.from(ctx).inflate(R.layout.confirmation_item_money, null);

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(0, dpToPixel(15, ctx), 0, 0);

		((TextView) vInfo.findViewById(R.id.labelLegend)).setText(label);

		TextView labelValueTextView = (TextView) vInfo.findViewById(R.id.labelValue);
		// The amount's text is written into the value view by GuiUtils.paintAmmount rather than by
		// setText.
		GuiUtils.paintAmmount(value, labelValueTextView);

		vInfo.setLayoutParams(llp);

		gridInfo.addView(vInfo);
	}

	public static void addNewSeparatorLine(LinearLayout grid) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;
		View vInfo = LayoutInflater.from(ctx).inflate(R.layout.confirmation_new_item_separator, null);

		gridInfo.addView(vInfo);
	}


	/**
	 * Función que convierte a pixeles un tamanio en dps
	 * @param dp a convertir
	 * @param context para visualizar
	 * @return tamanio en pixeles
	 */
	public static int dpToPixel(int dp, Context context)
	{
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 15dp gives
		// 22.5 + 0.5 = 23. At density 2.625 it gives 39.375 + 0.5, truncated to 39.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Funcion que devuelve un array de label/value a partir de un hashtable
	 *
	 */
	public static ArrayList<LabelValueVO> newHashtable2LabeValue(Hashtable<String, Object> h) {
		// Recuperamos las claves y ordenamos
		Object[] claves = h.keySet().toArray();
		// Keys are sorted in natural String order, character by character, so "10_A" comes before
		// "2_B". All keys must be mutually comparable strings.
		Arrays.sort(claves);

		ArrayList<LabelValueVO> retVal = new ArrayList<LabelValueVO>();

		String key;
		String value;
		int ll = claves.length;
		for (int i = 0; i < ll; i = i + 1) {
			key = (String) claves[i];
			try {
				// Hashtable values cannot be null, so the value is always the object's string
				// form.
				value = String.valueOf(h.get(key));

				String aux = "newHashtable2LabeValue key [ " + key + " ] value [ " + value + " ]";

				// A key ending in an underscore yields an empty label. addLabelValue then shows
				// only the value.
				if (key.endsWith("_")) {
					retVal.add(new LabelValueVO("", value));
				} else {
					int inicioPagina = key.lastIndexOf('_');
					// For "03_Importe", the last underscore is at 2 and the label is "Importe". A
					// key without an underscore gives index -1, so the whole key is used.
					retVal.add(new LabelValueVO(key.substring(inicioPagina + 1), value));
				}
			} catch (Exception e) {
				String aux = "Exception en newHashtable2LabeValue [ " + e.getMessage() + " ]";
				// An entry that throws is printed and skipped; the remaining entries are still
				// returned.
				e.printStackTrace();
			}
		}

		return retVal;
	}


	public static void addLabelValue(LinearLayout grid, String label, String value, boolean addLine, float labelSize, float valueSize) {
		// Uses the default, non-white colours.
		addLabelValue(grid, label, value, addLine, labelSize, valueSize, false);
	}

	public static void addLabelValue(LinearLayout grid, String label, String value, boolean addLine, float labelSize, float valueSize, boolean isWhiteText) {
		Context ctx = grid.getContext();
		LinearLayout gridInfo = grid;

		TextView etiqueta = null;
		// An empty label adds no label view; the same rule applies to the value below.
		if (!"".equalsIgnoreCase(label)) {
			etiqueta = new TextView(ctx);
			etiqueta.setText(label);

			if (isWhiteText) {
				etiqueta.setTextColor(ctx.getResources().getColor(R.color.white));
			} else {
				etiqueta.setTextColor(ctx.getResources().getColor(R.color.toxo_disabled));
			}

			etiqueta.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
			// Sizes are taken as raw pixels, matching values from Resources.getDimension.
			etiqueta.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
			etiqueta.setFocusable(false);
			etiqueta.setPadding(dpToPixel(30, ctx), dpToPixel(10, ctx), 0, 0);

			gridInfo.addView(etiqueta);
		}

		TextView bb;
		if (!"".equalsIgnoreCase(value)) {
			bb = new TextView(ctx);
			bb.setText(value);

			if (isWhiteText) {
				bb.setTextColor(ctx.getResources().getColor(R.color.white));
			} else {
				bb.setTextColor(ctx.getResources().getColor(R.color.toxo_black));
			}

			bb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD);
			bb.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
			// Only the value view is focusable; the label is not.
			bb.setFocusable(true);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			llp.setMargins(0, 0, dpToPixel(10, ctx), dpToPixel(10, ctx));
			bb.setLayoutParams(llp);
			bb.setPadding(dpToPixel(30, ctx), 0, 0, dpToPixel(5, ctx));
			gridInfo.addView(bb);
		}

		if (addLine) {
			View vv = new View(ctx);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 2);

			vv.setBackgroundColor(ctx.getResources().getColor(R.color.braroto_gray_light));
			vv.setLayoutParams(layoutParams);
			gridInfo.addView(vv);
		}
	}

}
