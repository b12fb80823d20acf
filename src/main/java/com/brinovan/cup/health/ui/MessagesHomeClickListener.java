/*
 * Click handler that opens HomeActivity2 from MessagesActivity; the messages screen is not
 * finished, so it stays on the back stack.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class MessagesHomeClickListener implements View.OnClickListener {

    final MessagesActivity messagesActivity;

    MessagesHomeClickListener(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(messagesActivity, HomeActivity2.class);
        messagesActivity.startActivity(intent);
    }
}
