/*
 * A search bar made of a back button, a text field, a clear button and a search button, inflated
 * into this FrameLayout and bound with ButterKnife. A text watcher keeps searchStr equal to the
 * trimmed field text. The search button and the keyboard's search action both pass that string to
 * the listener only when it is non-empty. Back and search events go to one optional
 * OnSearchListener, and the soft keyboard is then hidden.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.R;

public class SearchCustomView extends FrameLayout {

    Context mContext;
    /**
     * Trimmed current query. The text watcher rewrites it on every edit, including edits made by
     * setSearch and by the clear button.
     */
    private String searchStr;
    int searchHintText = R.string.str_input_search;
    int searchHintTextColor;
    int searchTextColor;
    private OnSearchListener onSearchListener;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.v_delete)
    FrameLayout vDelete;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;

    public SearchCustomView(Context context) {
        super(context);
        init(context, null);
    }

    public SearchCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        View view = inflate(mContext, R.layout.view_search, this);
        // Binding has to come before any use of ivBack, et, vDelete or tvSearch below, since it
        // fills those fields from the inflated layout.
        ButterKnife.bind(this, view);

        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SearchCustomView);
            // Attributes are read by position in the styleable array: 0 is the hint string
            // resource, 1 the hint colour, 2 the text colour.
            searchHintText = a.getResourceId(0, R.string.str_input_search);
            searchHintTextColor = a.getColor(1, 0);
            // A colour of 0, whether left unset or read as 0, is treated as "keep the default" by
            // the two checks below.
            searchTextColor = a.getInt(2, 0);
            a.recycle();
        }

        et.setHint(searchHintText);
        if (searchTextColor != 0) {
            et.setTextColor(searchTextColor);
        }
        if (searchHintTextColor != 0) {
            et.setHintTextColor(searchHintTextColor);
        }

        // The keyboard is hidden only when a listener is set.
        ivBack.setOnClickListener(v -> {
            if (onSearchListener != null) {
                onSearchListener.back();
                KeyboardUtils.hideSoftInput(view);
            }
        });
        tvSearch.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(searchStr)) {
                if (onSearchListener != null) {
                    onSearchListener.search(searchStr);
                    KeyboardUtils.hideSoftInput(view);
                }
            }
        });
        // setText("") fires the watcher, which empties searchStr and hides this clear button
        // again.
        vDelete.setOnClickListener(v -> {
            searchStr = "";
            et.setText("");
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchStr = editable.toString().trim();
                // INVISIBLE rather than GONE keeps the button's space, so the field's width stays
                // the same.
                vDelete.setVisibility(searchStr.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
        et.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Returning true consumes the search action even when nothing is sent; any other
            // action returns false and falls through to default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                if (!StringUtils.isEmpty(searchStr)) {
                    if (onSearchListener != null) {
                        onSearchListener.search(searchStr);
                        KeyboardUtils.hideSoftInput(view);
                    }
                }
                return true;
            }
            return false;
        });
    }

    /**
     * The watcher then overwrites searchStr with the trimmed text, so " shoes " is stored as
     * "shoes".
     */
    public void setSearch(String searchStr) {
        this.searchStr = searchStr;
        et.setText(searchStr);
    }

    public void setHint(String hint) {
        this.et.setHint(hint);
    }


    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public interface OnSearchListener {
        void back();

        void search(String s);
    }
}
