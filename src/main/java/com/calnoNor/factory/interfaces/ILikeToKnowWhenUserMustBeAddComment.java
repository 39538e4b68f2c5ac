/*
 * Receives the comment-request broadcast from AbstractDataBus, once per broadcast.
 */
package com.calnoNor.factory.interfaces;

public interface ILikeToKnowWhenUserMustBeAddComment {
    void startCafeBaazarCommentingIntent();
}
