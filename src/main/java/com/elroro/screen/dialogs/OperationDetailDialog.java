package com.elroro.screen.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatDialog;

import com.elroro.R;
import com.elroro.screen.HashtableConfirmationScreen;
import com.elroro.screen.util.ScreenUtil;
import com.elroro.vo.ConfirmationLineVO;

/**
 * Full-screen detail of an operation: the lines of its confirmation screen, each drawn as
 * ScreenUtil draws its type.
 */
public class OperationDetailDialog extends AppCompatDialog {

    public OperationDetailDialog(Context context, HashtableConfirmationScreen screen) {
        super(context, R.style.Braroto_NoActionBar);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dpToPixel(16, context);
        grid.setPadding(padding, padding, padding, padding);
        for (ConfirmationLineVO line : screen.getLines()) {
            switch (line.type) {
                case ConfirmationLineVO.HEADER_TYPE:
                    ScreenUtil.addHeaderValue(grid, line.text);
                    break;
                case ConfirmationLineVO.ICON_TYPE:
                    ScreenUtil.addNewIconValue(grid, line.text, line.value, line.icon);
                    break;
                case ConfirmationLineVO.INFO_TYPE:
                    ScreenUtil.addNewInfoValue(grid, line.text, line.value);
                    break;
                case ConfirmationLineVO.INFO_TYPE_WITHOUT_ICON:
                    ScreenUtil.addNewInfoValueWithOutIcon(grid, line.text, line.value);
                    break;
                case ConfirmationLineVO.MONEY_TYPE:
                    ScreenUtil.addNewMoneyValue(grid, line.text, line.value);
                    break;
                case ConfirmationLineVO.SEPARATOR_TYPE:
                    ScreenUtil.addNewSeparatorLine(grid);
                    break;
                default:
                    ScreenUtil.addNewLabelValue(grid, line.text, line.value);
                    break;
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View close = getLayoutInflater().inflate(R.layout.dialog_operation_detail, root, false).findViewById(R.id.ivClose);
        ((ViewGroup) close.getParent()).removeView(close);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        root.addView(scroll);
        setContentView(root);
    }
}
