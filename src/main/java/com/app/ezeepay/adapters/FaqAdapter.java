/*
 * Feeds an ExpandableListView from a list of question strings and a map from question text to
 * answer lines. Groups are looked up by position in the question list. Each group's children are
 * found by using the question text as the map key, so two identical questions share one answer
 * list.
 */
package com.app.ezeepay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.ezeepay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FAQ list: each question is a group, its answer lines (keyed by the question text) are the
 * children. A question without answer lines has no children.
 */
public class FaqAdapter extends BaseExpandableListAdapter {

    private ArrayList<String> mQuestions;
    private HashMap<String, List<String>> mAnswers;
    private LayoutInflater mInflater;

    public FaqAdapter(Context context, ArrayList<String> questions, HashMap<String, List<String>> answers) {
        mQuestions = questions;
        mAnswers = answers;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mQuestions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question missing from the map counts as having zero answers.
        List<String> answers = mAnswers.get(mQuestions.get(groupPosition));
        return answers == null ? 0 : answers.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mQuestions.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Needs the question to have an answer list. getChildrenCount reports zero children
        // otherwise, so no child rows are requested for it.
        return mAnswers.get(mQuestions.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds is false, so the list does not track rows by
        // id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused and gets its text set again below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_faq_question, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.faq_question_tv)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_faq_answer, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.faq_answer_tv)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows cannot be selected.
        return false;
    }
}
