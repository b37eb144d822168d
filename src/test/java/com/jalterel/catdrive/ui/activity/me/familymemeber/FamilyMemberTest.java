/*
 * Signs in, lists the family members, invites a new number by phone and opens that member's
 * details. The list's first row is the signed-in user, the number signIn uses. The invite goes
 * through InviteFromTelephoneActivity and a confirming dialog, and the family screen hears of it
 * only through the result handed back. The new number must then appear as a member with the
 * not_join status.
 */
package com.jalterel.catdrive.ui.activity.me.familymemeber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.testing.StandInDrive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FamilyMemberTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    @Test
    public void membersListInvitedNumberAndItsDetails() throws Exception {
        drive.signIn();
        Activity family = Robolectric.buildActivity(FamilyMemberActivity.class).setup().get();
        // The rows come from the drive's reply, so await pumps until the signed-in number is on
        // screen.
        StandInDrive.await(() -> StandInDrive.texts(family).contains("13800000000"));
        RecyclerView list = family.findViewById(R.id.rcv);
        assertTrue(list.getChildAt(0).findViewById(R.id.item__member_me).isShown());   // the signed-in user's own entry

        family.findViewById(R.id.rightTextView).performClick();
        // Started for a result, so the result is handed back below as the platform would do.
        Intent invite = shadowOf(family).getNextStartedActivityForResult().intent;
        Activity phone = Robolectric.buildActivity(InviteFromTelephoneActivity.class, invite).setup().get();
        ((TextView) phone.findViewById(R.id.et_phone)).setText("13700000000");
        phone.findViewById(R.id.tv_invite).performClick();
        // The invite goes ahead only after this tap in the dialog that the invite tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.rL_bg).performClick();
        StandInDrive.await(() -> shadowOf(phone).getResultCode() == Activity.RESULT_OK);
        // Gives the family screen RESULT_OK with no data; the await then waits for the invited
        // number among its texts.
        shadowOf(family).receiveResult(invite, Activity.RESULT_OK, null);
        StandInDrive.await(() -> StandInDrive.texts(family).contains("13700000000"));

        // Row 1 is the invited member, after the user's own entry in row 0.
        list.getChildAt(1).findViewById(R.id.ll_content).performClick();
        Activity member = Robolectric.buildActivity(MemberDetailActivity.class, shadowOf(family).getNextStartedActivity()).setup().get();
        assertTrue(StandInDrive.texts(member).containsAll(Arrays.asList("13700000000", member.getString(R.string.not_join))));
    }
}
