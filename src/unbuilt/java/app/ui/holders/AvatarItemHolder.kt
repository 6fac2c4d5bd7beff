package app.ui.holders

import clicklisteners.AvatarClickListener
import app.ui.newstory.ProfileHeaderBinding
import items.AvatarItem
import items.ListItem
import settings.AvatarChangeAction

/**
 * Shows the name and up to two initials taken from it.
 */
class AvatarItemHolder(val binding: ProfileHeaderBinding, val changeAction: AvatarChangeAction) : ItemViewHolder(binding.root) {

    override fun bind(item: ListItem) {
        item as AvatarItem
        val name = item.name
        binding.nameText.text = name
        // Initials are up to the first two characters, e.g. "Alex" gives "Al" and "Jo" gives "Jo".
        if (name.isNotEmpty()) {
            binding.avatar.setAvatarInitials(name.take(2))
        }
        binding.changeButton.setOnClickListener(AvatarClickListener(this, 2))
    }
}
