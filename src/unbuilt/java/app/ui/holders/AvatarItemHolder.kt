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
        // Initials are set only for names longer than two characters, e.g. "Alex" gives "Al".
        // Names of length 0 to 2 leave the avatar unchanged.
        if (name.length > 2) {
            binding.avatar.setAvatarInitials(name.substring(0, 2))
        }
        binding.changeButton.setOnClickListener(AvatarClickListener(this, 2))
    }
}
