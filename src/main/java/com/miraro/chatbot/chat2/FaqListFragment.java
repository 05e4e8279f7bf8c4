/*
 * Shows the FAQ list of one section, whose id arrives as the "sectionID" argument, and sends a
 * chosen question as a message. onCreate reads the id, onCreateView inflates the layout the first
 * time, onViewCreated keeps that first view, and onActivityCreated binds a FaqListAdapter. The
 * adapter receives this fragment so it can call sendQuestion.
 */
package com.miraro.chatbot.chat2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.miraro.chatbot.lifecycle.MessageSender;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.FaqListAdapter;

public class FaqListFragment extends Fragment {
    private String sectionId;
    private ListView listView;
    private View rootView;

    /**
     * Does nothing while detached from an activity. Otherwise it builds the FAQ URL from the
     * question and sends it on the UI thread with the source "FromOP".
     */
    public void sendQuestion(final String question){
        if(getActivity() != null){
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            String url = ElvaMqttManager.buildFaqUrl(question);
                            MessageSender.send(url, null,question, "FromOP", 0, 3);
                        }
                    }
            );
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is set by onViewCreated, which runs before this callback.
        listView = (ListView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "lv_op_list_faq"));
        listView.setAdapter(new FaqListAdapter(getActivity(), sectionId, FaqListFragment.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            if (bundle.containsKey("sectionID")) {
                sectionId = bundle.getString("sectionID");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResourceUtil.clearResourceCache();
        // Later calls return the stored root view instead of inflating again.
        if(rootView == null){
            return inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "ab_op_list_fragment"), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first created view is kept as the root.
        if(rootView != null){
            return;
        }
        rootView = view;
    }

}
