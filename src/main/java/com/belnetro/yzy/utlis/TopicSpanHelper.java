/*
 * A single shared instance builds the text, and the caller sets the result on the TextView. A
 * ClickableSpan over each "#title#" sends that topic's id to the listener.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommentEntity;

import java.util.List;

/**
 * Puts a post's topics in front of its text as "#title#" links.
 */
public class TopicSpanHelper {
    private static final TopicSpanHelper instance = new TopicSpanHelper();

    public static TopicSpanHelper getInstance() {
        return instance;
    }

    /**
     * A tap on a topic reports that topic's id; without topics the text is the content alone.
     */
    public CharSequence buildTopicText(String content, Context context, TextView textView,
                                       List<CommentEntity.DatasBean.TopicTitlesBean> topics, OnTopicClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (topics != null && !topics.isEmpty()) {
            int color = ContextCompat.getColor(context, R.color.main_red);
            for (CommentEntity.DatasBean.TopicTitlesBean topic : topics) {
                int start = text.length();
                // Hashes are stripped from the title so each link holds only its two framing ones.
                // Topics "Music" (id 3) and "a#b" (id 7) with content "hi" give "#Music# #ab# hi".
                text.append('#').append(topic.getT_title().replace("#", "")).append('#');
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.sendClickInterface(topic.getTopic_id());
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        // There is no call to super, so the link takes the red colour without the
                        // default underline.
                        paint.setColor(color);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append(' ');
            }
            // Without LinkMovementMethod the spans get no taps; it is set only when there are
            // topics.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return text.append(content);
    }

    public interface OnTopicClickListener {
        void sendClickInterface(int topicId);
    }
}
