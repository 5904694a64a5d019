/*
 * Builds the app's dialogs on one pattern: inflate a layout, wrap it in a title-less Dialog with a
 * transparent window background through createDialog, wire the buttons and a dismiss listener,
 * then size, place and show the window. showTwoBtn serves both the recoloured two-button dialog
 * and the refusal prompt for the privacy terms. The privacy dialog reuses the same two-button
 * layout but turns two phrases of its body into tappable links. The custom-view dialogs pass the
 * inflated layout to the caller's InitDialogView before showing, and every public method returns a
 * dialog that is already showing, so callers can dismiss it later.
 */
package com.eb.ddyg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;

/**
 * 通用对话框
 */
public class DialogUtil {

    /**
     * 两个按钮的对话框回调：按钮先关闭对话框再回调
     */
    public interface DialogClickListener {
        /**
         * Runs after the cancel button has dismissed the dialog; confirm works the same way for
         * the confirm button.
         */
        void cancel();

        void confirm();

        /**
         * Comes from the dialog's dismiss listener, so it also fires when a button closes the
         * dialog, not only on back press or an outside tap.
         */
        void onDismiss();
    }

    /**
     * 不同意隐私政策时的提示框回调：按钮先关闭对话框再回调
     */
    public interface DialogClickLisenter {
        /**
         * Forwarded from showNotPrivacyPolicyDialog, where cancel is the "退出应用" button and confirm
         * is "查看协议".
         */
        void cancel();

        void confirm();

        void onDismiss();
    }

    /**
     * 隐私政策对话框回调：对话框由调用方自己关闭
     */
    public interface DialogClickLisenterYS {
        /**
         * The dialog is handed over because the privacy dialog never closes itself; it stays open
         * until the caller dismisses it.
         */
        void cancel(Dialog dialog);

        void confirm(Dialog dialog);

        /**
         * Called from a link tap inside the body text, with the dialog still open.
         */
        void openUserAgreement(Dialog dialog);

        void openPrivacyPolicy(Dialog dialog);

        void onDismiss();
    }

    /**
     * 支付密码对话框回调：输满6位调用 finish，对话框由调用方关闭
     */
    public interface DialogOrderClickLisenter {
        /**
         * Called each time the input becomes exactly six characters long; the dialog stays open
         * until the caller dismisses it.
         */
        void finish(String password, Dialog dialog);

        void forget();
    }

    /**
     * 自定义内容的对话框：getLayoutId 给出布局，initView 绑定内容，关闭时回调 onDismiss
     */
    public interface InitDialogView {
        /**
         * The layout is inflated without a parent, so the root's XML layout params are not
         * applied.
         */
        int getLayoutId();

        /**
         * Runs before the window is sized and shown, with the dismiss listener already attached.
         */
        void initView(Dialog dialog, View conentView);

        void onDismiss();
    }

    /**
     * 创建无标题、透明窗口背景的对话框
     */
    private static Dialog createDialog(Context context, View contentView, boolean cancelable) {
        // The dialog uses the default theme of the given context.
        Dialog dialog = new Dialog(context);
        // The feature must be requested before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        // Outside taps follow the same flag, so a non-cancelable dialog ignores both the back key
        // and taps outside it.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        // Without this the platform's window frame would draw behind the layout; with it, only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * 居中显示，宽度为屏幕的 85%
     */
    private static void showCenter(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is taken from the current display; for example, 1080 px × 0.85 = 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The attributes are set before show() so the first frame already has the final size and
        // position.
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 两个按钮的提示框
     */
    public static Dialog showTwoBtnDialog(Context context, boolean cancelable,
                                          String title, int titleColor,
                                          String content, int contentColor,
                                          String cancelText, int cancelColor,
                                          String confirmText, int confirmColor,
                                          final DialogClickListener listener) {
        // The colours are applied after showTwoBtn has already shown the dialog, so they change
        // the visible dialog; the ids are looked up on the dialog, which holds the same inflated
        // view.
        Dialog dialog = showTwoBtn(context, cancelable, title, content, cancelText, confirmText, listener);
        ((TextView) dialog.findViewById(R.id.tv_title)).setTextColor(titleColor);
        ((TextView) dialog.findViewById(R.id.tv_content)).setTextColor(contentColor);
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setTextColor(cancelColor);
        ((TextView) dialog.findViewById(R.id.tv_confirm)).setTextColor(confirmColor);
        return dialog;
    }

    /**
     * 两个按钮的提示框，颜色用布局的：按钮先关闭对话框再回调
     */
    private static Dialog showTwoBtn(Context context, boolean cancelable, String title, String content,
                                     String cancelText, String confirmText,
                                     final DialogClickListener listener) {
        // Shared by showTwoBtnDialog and showNotPrivacyPolicyDialog; colours come from
        // dialog_two_btn.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        final Dialog dialog = createDialog(context, view, cancelable);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        // OnMultiClickListener drops a second tap within 500 ms, so a double tap cannot call the
        // listener twice.
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with this
                // dialog already closing.
                dialog.dismiss();
                listener.cancel();
            }
        });
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
                listener.confirm();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismiss();
            }
        });
        showCenter(context, dialog);
        return dialog;
    }

    /**
     * 启动时的用户协议和隐私政策对话框，不可取消
     */
    public static Dialog showPrivacyPolicyDialog(Context context, final DialogClickLisenterYS listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        // With cancelable false, neither the back key nor an outside tap closes the dialog; only
        // the listener can, through the dialog it receives.
        final Dialog dialog = createDialog(context, view, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle.setText("用户协议和隐私政策");
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        String text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请仔细阅读"
                + userAgreement + "和" + privacyPolicy + "，您同意并接受全部条款后再开始使用我们的服务。";
        SpannableString spannableString = new SpannableString(text);
        // indexOf finds each bracketed title in the assembled text, and each appears once, so the
        // span covers just that title: start to start + 6, since "《用户协议》" is six characters.
        int userAgreementStart = text.indexOf(userAgreement);
        spannableString.setSpan(new RuleSpan() {
            @Override
            public void onClick(View widget) {
                listener.openUserAgreement(dialog);
            }
        }, userAgreementStart, userAgreementStart + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyPolicyStart = text.indexOf(privacyPolicy);
        spannableString.setSpan(new RuleSpan() {
            @Override
            public void onClick(View widget) {
                listener.openPrivacyPolicy(dialog);
            }
        }, privacyPolicyStart, privacyPolicyStart + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Long body text reads left-aligned; the shared layout's own gravity is overridden for
        // this dialog only.
        tvContent.setGravity(Gravity.START);
        tvContent.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the coloured background that a pressed link would otherwise get.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvCancel.setText("不同意");
        tvConfirm.setText("同意");
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unlike showTwoBtn, the button does not dismiss; the listener gets the dialog and
                // decides.
                listener.cancel(dialog);
            }
        });
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.confirm(dialog);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismiss();
            }
        });
        showCenter(context, dialog);
        return dialog;
    }

    /**
     * 不同意隐私政策时的二次确认，不可取消
     */
    public static Dialog showNotPrivacyPolicyDialog(Context context, final DialogClickLisenter listener) {
        // Adapts DialogClickLisenter to DialogClickListener one method at a time, so the shared
        // builder dismisses the dialog before each forwarded callback.
        return showTwoBtn(context, false, "温馨提示", "您需要同意《用户协议》和《隐私政策》后才能继续使用本应用。",
                "退出应用", "查看协议", new DialogClickListener() {
                    @Override
                    public void cancel() {
                        listener.cancel();
                    }

                    @Override
                    public void confirm() {
                        listener.confirm();
                    }

                    @Override
                    public void onDismiss() {
                        listener.onDismiss();
                    }
                });
    }

    /**
     * 输入支付密码：输满6位即回调 finish
     */
    public static Dialog showOrderPasswordDialog(Context context, final DialogOrderClickLisenter listener, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_password, null);
        // Cancelable, so back press and outside taps close it just as the cancel text does.
        final Dialog dialog = createDialog(context, view, true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final EditText etPwd = view.findViewById(R.id.et_pwd);
        TextView tvForgetPwd = view.findViewById(R.id.tv_forget_pwd);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes the dialog without any callback.
                dialog.dismiss();
            }
        });
        tvForgetPwd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Dismissed first so the forget flow starts with the password dialog closing.
                dialog.dismiss();
                listener.forget();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the text becomes exactly six characters; deleting one and
                // retyping fires again, while a seventh character does not fire.
                if (s.length() == 6) {
                    listener.finish(s.toString(), dialog);
                }
            }
        });
        showCenter(context, dialog);
        return dialog;
    }

    /**
     * 从底部弹出、铺满宽度的自定义对话框
     */
    public static Dialog showBottomDialog(Context context, boolean cancelable, final InitDialogView initDialogView) {
        // Same assembly as showShowViewDialog, but the window spans the full width and sits at the
        // bottom.
        View view = LayoutInflater.from(context).inflate(initDialogView.getLayoutId(), null);
        Dialog dialog = createDialog(context, view, cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                initDialogView.onDismiss();
            }
        });
        // initView runs before the window is sized and shown, so the caller can bind text and
        // click handlers on the content view first.
        initDialogView.initView(dialog, view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 居中显示的自定义对话框
     */
    public static Dialog showShowViewDialog(Context context, boolean cancelable, final InitDialogView initDialogView) {
        // Same as showBottomDialog except that showCenter sizes the window to 85% width and
        // centres it.
        View view = LayoutInflater.from(context).inflate(initDialogView.getLayoutId(), null);
        Dialog dialog = createDialog(context, view, cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                initDialogView.onDismiss();
            }
        });
        initDialogView.initView(dialog, view);
        showCenter(context, dialog);
        return dialog;
    }

    /**
     * 协议链接：主题色、无下划线
     */
    private abstract static class RuleSpan extends ClickableSpan {
        /**
         * Overrides the default link look: a fixed colour from the hex string and no underline,
         * applied whenever the span is drawn.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FE535B"));
            ds.setUnderlineText(false);
        }
    }
}
