/*
 * A stateless predicate, shared through one instance, that accepts a comment only when its item
 * type equals the adapter's footer view-type constant.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.Model.Support.Comment;

import java.util.function.Predicate;

final class FooterCommentPredicate implements Predicate<Comment> {
    final static FooterCommentPredicate INSTANCE = new FooterCommentPredicate();

    FooterCommentPredicate() {
    }

    @Override
    public boolean test(Comment comment) {
        return (comment.getItemType() == CommentsAdapter.FOOTER_LAYOUT);
    }
}
