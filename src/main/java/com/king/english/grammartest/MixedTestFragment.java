/*
 * Shows a grid of thirty cells labelled "1" through "30" and fades the grid in when its view is
 * created. onCreateView inflates the layout, finds the grid, fills listNumber through prepareList,
 * starts the fade animation and then binds a GridviewAdapter built from that list. prepareList has
 * to run before the adapter is built, because it assigns the list the adapter receives.
 */
package com.king.english.grammartest;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import java.util.ArrayList;

public class MixedTestFragment extends Fragment {

    GridView mixed_test_grid;
    ArrayList<String> listNumber;


    Animation fade_in;
    private GridviewAdapter mAdapter;
    public MixedTestFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mixed_test, container, false);
        mixed_test_grid = view.findViewById(R.id.mixed_test_grid);


        // Must come before the adapter is created on the line below; otherwise listNumber would
        // still be null there.
        prepareList();

        fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        mixed_test_grid.startAnimation(fade_in);

        mAdapter = new GridviewAdapter(getActivity(), listNumber);
        mixed_test_grid.setAdapter(mAdapter);


        return view;
    }




    public void prepareList() {

        // A new list is made on every call, so a recreated view gets the thirty entries again
        // instead of duplicates appended to the old list.
        listNumber = new ArrayList<>();
        listNumber.add("1");
        listNumber.add("2");
        listNumber.add("3");
        listNumber.add("4");
        listNumber.add("5");
        listNumber.add("6");
        listNumber.add("7");
        listNumber.add("8");
        listNumber.add("9");
        listNumber.add("10");
        listNumber.add("11");
        listNumber.add("12");
        listNumber.add("13");
        listNumber.add("14");
        listNumber.add("15");
        listNumber.add("16");
        listNumber.add("17");
        listNumber.add("18");
        listNumber.add("19");
        listNumber.add("20");
        listNumber.add("21");
        listNumber.add("22");
        listNumber.add("23");
        listNumber.add("24");
        listNumber.add("25");
        listNumber.add("26");
        listNumber.add("27");
        listNumber.add("28");
        listNumber.add("29");
        listNumber.add("30");

    }
}
