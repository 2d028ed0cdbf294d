/*
 * Compares two community feed results by creation time, oldest first. Each side's date is resolved
 * the same way. The post's creation time is used if the result is a post result and has one;
 * otherwise the question's, if it is a question result; otherwise the current clock time. The two
 * resolved dates then go to compareValues.
 */
package life.ongo.android.app.repositories;

import java.time.ZonedDateTime;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedResult;

// Orders feed results by the creation time of their post or question, using the current time when neither has one.
public final class CommunityFeedDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        OGCommunityFeedResult resultA = (OGCommunityFeedResult) first;
        // instanceof gives null for any other result kind, so that side yields no post date.
        OGCommunityFeedPostResult post = resultA instanceof OGCommunityFeedPostResult ? (OGCommunityFeedPostResult) resultA : null;
        OGObject postObjectA = post != null ? post.getPost() : null;
        ZonedDateTime dateA = postObjectA != null ? postObjectA.getCreatedAt() : null;
        OGCommunityFeedQuestionResult question = resultA instanceof OGCommunityFeedQuestionResult ? (OGCommunityFeedQuestionResult) resultA : null;
        OGObject questionObjectA = question != null ? question.getQuestion() : null;
        ZonedDateTime questionDateA = questionObjectA != null ? questionObjectA.getCreatedAt() : null;

        if(dateA == null) {
            if(questionDateA == null){
                // An undated result counts as created now, so it sorts after past dates. Two
                // undated results each call now(), so their relative order follows call timing
                // rather than tying at 0.
                dateA = ZonedDateTime.now();
            } else {
                dateA = questionDateA;
            }
        }

        // The second result is resolved exactly like the first.
        OGCommunityFeedResult resultB = (OGCommunityFeedResult) second;
        OGCommunityFeedPostResult postB = resultB instanceof OGCommunityFeedPostResult ? (OGCommunityFeedPostResult) resultB : null;
        OGObject postObjectB = postB != null ? postB.getPost() : null;
        ZonedDateTime dateB = postObjectB != null ? postObjectB.getCreatedAt() : null;
        OGCommunityFeedQuestionResult questionResultB = resultB instanceof OGCommunityFeedQuestionResult ? (OGCommunityFeedQuestionResult) resultB : null;
        OGObject questionObjectB = questionResultB != null ? questionResultB.getQuestion() : null;
        ZonedDateTime questionDateB = questionObjectB != null ? questionObjectB.getCreatedAt() : null;

        if(dateB == null) {
            if(questionDateB == null){
                dateB = ZonedDateTime.now();
            } else {
                dateB = questionDateB;
            }
        }

        // Example: a post created one hour before a question gives a negative result, so the post
        // comes first.
        return ComparisonsKt.compareValues(dateA, dateB);
    }
}
