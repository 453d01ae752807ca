/*
 * Shows grammar topics as an expandable list with three tests under each topic. Tapping a test
 * stores the topic and test positions in AppHelper's static fields, then starts
 * TestByTopicsActivity. Positions follow the order of the topic array, so reordering that array
 * changes which numbers a given topic records.
 */
package com.king.english.grammartest;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ByTopicFragment extends Fragment {

    /**
     * Each topic's index here becomes its groupPosition. For example, "Articles" is 1.
     */
    static String[] groups = {"Word Order", "Articles", "Present Tenses", "Past Tenses", "Future Tenses",
            "Passive Voice", "Modal Verbs", "Phrasal Verbs", "Irregular Verbs", "Pronouns", "Adjectives", "Adverbs",
            "Relative Clauses", "Noun plus Preposition", "Prepositions", "Adjective plus Preposition", "Nouns",
            "Some, Any, A lot of, Many etc.", "Conditionals", "Reported Speech"};

    ExpandableListView by_topic_list;

    public ByTopicFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_by_topic, container, false);
        by_topic_list = view.findViewById(R.id.by_topic_list);

        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (String group : groups) {
            // The key "name" must match the single entry of the from array below, or the rows show
            // no text.
            groupData.add(Collections.singletonMap("name", group));
            List<Map<String, String>> tests = new ArrayList<>();
            // Every topic gets the children "Test 1" to "Test 3", so childPosition is always 0, 1
            // or 2.
            for (int i = 1; i <= 3; i++) {
                tests.add(Collections.singletonMap("name", "Test " + i));
            }
            childData.add(tests);
        }
        // One mapping, "name" to text1, serves both built-in row layouts, the group rows and the
        // child rows.
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        by_topic_list.setAdapter(new SimpleExpandableListAdapter(getActivity(),
                groupData, android.R.layout.simple_expandable_list_item_1, from, to,
                childData, android.R.layout.simple_list_item_1, from, to));

        by_topic_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions are written before the activity starts so that it can read them.
                // For example, "Test 2" under "Articles" stores 1 and 1.
                AppHelper.ParentPos = groupPosition;
                AppHelper.Childpos = childPosition;
                startActivity(new Intent(getActivity(), TestByTopicsActivity.class));
                // Returning true marks the click as handled.
                return true;
            }
        });

        return view;
    }
}
