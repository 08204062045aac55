/*
 * Shows a bottom sheet with a puzzle's result: the correct answer, the user's own answer, a status
 * card and the winner list, all filled from one puzzle-details object passed in. The constructor
 * places the window at the bottom at full width and sets the layout, so the views exist by
 * onCreate. onCreate looks them up in initView before setData binds them, and that order matters
 * because setData uses the fields initView assigns. setData picks the card styling from login
 * state, whether an answer was given and whether it was right, then lets an undeclared result hide
 * the right-answer card.
 */
package com.welritor.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welritor.R;
import com.welritor.activity.BaseActivity;
import com.welritor.activity.SignInActivity;
import com.welritor.adapter.PuzzleCorrectAnswerAdapter;
import com.welritor.adapter.PuzzleYourAnswerAdapter;
import com.welritor.adapter.WinnerListAdapter;
import com.welritor.api.response.PuzzleContestDetailResp;
import com.welritor.utils.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomSheetWinnerList extends BottomSheetDialog {

    private BaseActivity activity;
    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private TextView tvWinnerTitle,tvNoWinnerData,tvloosermsg,tvWinnermsg,tvlooserTitle,ivWinnerIcon,tvTapAndHold,tvArrowWinner,tvWinner;
    private View llWinnerHeader,llAnswerStatusPart,llYourAnswer,llCorrectAnswer,llCardWrongAnswer,llCardRightAnswer,viewBottomLine,llNoWinner;
    private RecyclerView rvWinners,rvYourAnswer,rvCorrectAnswer;
    private PuzzleContestDetailResp.DataBean.PuzzleDetailsBean puzzleDetails;
    private FirebaseAnalytics mFirebaseAnalytics;


    public BottomSheetWinnerList(BaseActivity activity, PuzzleContestDetailResp.DataBean.PuzzleDetailsBean puzzleDetails) {
        super(activity);

        this.activity=activity;
        this.puzzleDetails = puzzleDetails;

        // Must come before setContentView; the sheet spans the screen width, sits at the bottom,
        // and its height follows its content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_puzzle_winner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        initView();
        setData();
        // Assigned after setData; the sign-in click handler set there reads it only when tapped,
        // by which time it is set.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

    }

    private void setData()
    {
        // Comma-separated answers become lists, e.g. "A,B" gives [A, B]; the correct list is also
        // passed to the your-answer adapter alongside the user's answers.
        List<String> correct_anslist = Arrays.asList(puzzleDetails.getCorrectAnswer().split(","));
        PuzzleCorrectAnswerAdapter adapter = new PuzzleCorrectAnswerAdapter(activity,correct_anslist,"correctAns");
        rvCorrectAnswer.setAdapter(adapter);

        List<String> your_anslist = Arrays.asList(puzzleDetails.getUserAnswer().split(","));
        PuzzleYourAnswerAdapter adapter1 = new PuzzleYourAnswerAdapter(activity,your_anslist,correct_anslist);
        rvYourAnswer.setAdapter(adapter1);

        // The winner and loser views receive the same two messages regardless of the outcome.
        tvWinnerTitle.setText(puzzleDetails.getUserMessage1());
        tvWinnermsg.setText(puzzleDetails.getUserMessage2());
        tvlooserTitle.setText(puzzleDetails.getUserMessage1());
        tvloosermsg.setText(puzzleDetails.getUserMessage2());

        // Guests get the blue styling with an arrow icon, their own answer and the wrong-answer
        // card are hidden, and the right-answer card becomes a sign-in prompt.
        if(!activity.isLoginUser()){

            llCardWrongAnswer.setVisibility(View.GONE);
            llYourAnswer.setVisibility(View.GONE);
            llAnswerStatusPart.setBackgroundColor(ContextCompat.getColor(activity,R.color.clrBlueLightAlpha10));
            viewBottomLine.setBackgroundColor(ContextCompat.getColor(activity,R.color.clrBlueLight));
            ivWinnerIcon.setText(activity.getResources().getString(R.string.font_awesome_angle_right));
            // Logs a puzzle analytics event, then opens sign-in; the sheet itself is not dismissed
            // here.
            llCardRightAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_login");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "puzzle_login");
                    mFirebaseAnalytics.logEvent("puzzle", bundle);
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                    SharedPref.setPrefString(activity,"","puzzle");
                }
            });

        }else {
            // Logged in but no answer given: the same blue look and arrow icon as a guest, but
            // without the sign-in click.
            if (puzzleDetails.getUserAnswer().isEmpty()) {
                llYourAnswer.setVisibility(View.GONE);
                llCardRightAnswer.setVisibility(View.VISIBLE);
                llAnswerStatusPart.setBackgroundColor(ContextCompat.getColor(activity, R.color.clrBlueLightAlpha10));
                viewBottomLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.clrBlueLight));
                ivWinnerIcon.setText(activity.getResources().getString(R.string.font_awesome_angle_right));
                llCardWrongAnswer.setVisibility(View.GONE);
            } else {
                /*is_correct_answer*/
                if (puzzleDetails.getIsCorrectAnswer().equals("1")) {
                    llYourAnswer.setVisibility(View.VISIBLE);
                    llCardRightAnswer.setVisibility(View.VISIBLE);
                    llAnswerStatusPart.setBackgroundColor(ContextCompat.getColor(activity, R.color.clrBlueLightAlpha10));
                    viewBottomLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.clrBlueLight));
                    // The thumb icon marks an answer the details flag as correct with the exact
                    // string "1".
                    ivWinnerIcon.setText(activity.getResources().getString(R.string.font_awesome_thumb));
                    llCardWrongAnswer.setVisibility(View.GONE);
                } else {
                    // Any flag value other than "1" lands here: red status colours, wrong-answer
                    // card shown, and the icon text stays as the layout set it.
                    llYourAnswer.setVisibility(View.VISIBLE);
                    llCardRightAnswer.setVisibility(View.GONE);
                    llCardWrongAnswer.setVisibility(View.VISIBLE);
                    llAnswerStatusPart.setBackgroundColor(ContextCompat.getColor(activity, R.color.winner_wrong_ans));
                    viewBottomLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.clrRed));
                }
            }
        }
        // The adapter starts empty and then receives the winner list through setList, which is
        // passed even when null or empty; the block below decides whether it is shown.
        WinnerListAdapter adapter2= new WinnerListAdapter(activity,new ArrayList<>());
        rvWinners.setAdapter(adapter2);
        adapter2.setList(puzzleDetails.getWinnerList());

        // With no winners, the list and its heading are hidden and the empty panel shows the
        // reason text from the details.
        if(puzzleDetails.getWinnerList()!=null && puzzleDetails.getWinnerList().size()>0){
            llNoWinner.setVisibility(View.GONE);
            rvWinners.setVisibility(View.VISIBLE);
            tvWinner.setVisibility(View.VISIBLE);
        }else {
            llNoWinner.setVisibility(View.VISIBLE);
            tvWinner.setVisibility(View.GONE);
            rvWinners.setVisibility(View.GONE);
            tvNoWinnerData.setText(puzzleDetails.getWinnerListReason());
        }

        // Runs last so it overrides every branch above: while winners are not declared ("0"), the
        // right-answer card is hidden even for a correct answer or a guest.
        if(puzzleDetails.getWinnerDeclared().equals("0")){
            llCardRightAnswer.setVisibility(View.GONE);
        }
    }


    private void initView() {

        tvWinnerTitle = findViewById(R.id.tvWinnerTitle);
        tvlooserTitle = findViewById(R.id.tvlooserTitle);
        tvloosermsg = findViewById(R.id.tvloosermsg);
        tvWinnermsg = findViewById(R.id.tvWinnermsg);

        llAnswerStatusPart = findViewById(R.id.llAnswerStatusPart);
        llYourAnswer = findViewById(R.id.llYourAnswer);
        llCorrectAnswer = findViewById(R.id.llCorrectAnswer);
        viewBottomLine = findViewById(R.id.viewBottomLine);
        llWinnerHeader = findViewById(R.id.llWinnerHeader);
        rvCorrectAnswer = findViewById(R.id.rvCorrectAnswer);
        rvYourAnswer = findViewById(R.id.rvYourAnswer);
        llCardWrongAnswer = findViewById(R.id.llCardWrongAnswer);
        // The right-answer card's view id is llRightAnswer, not the field's name.
        llCardRightAnswer = findViewById(R.id.llRightAnswer);
        llNoWinner = findViewById(R.id.llNoWinner);
        rvWinners = findViewById(R.id.rvWinners);
        tvNoWinnerData = findViewById(R.id.tvNoWinnerData);
        ivWinnerIcon = findViewById(R.id.ivWinnerIcon);
        tvWinner = findViewById(R.id.tvWinner);

        // Tapping the winner header closes the sheet.
        llWinnerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
