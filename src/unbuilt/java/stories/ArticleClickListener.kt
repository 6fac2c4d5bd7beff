package stories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.domain.model.newStory.NewStory

class ArticleClickListener(val holder: BadgeViewHolder, val story: NewStory): View.OnClickListener {

    override fun onClick(v: View) {
        // A holder with no adapter position ignores the click.
        if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

            // a story with a promo link opens the promo, any other story opens the article
            val url = story.promoUrl
            if(!url.isNullOrBlank()) {
                holder.openPromo.invoke(url)
                // Return keeps a story with a promo link from also opening the article.
                return
            }
            holder.openArticle.invoke(story)
        }

    }

}
