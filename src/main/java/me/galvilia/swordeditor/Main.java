/*
 * Runs a chest-style sword builder: the openeditor command builds a 45-slot editor inventory with
 * a working sword in slot 22 and button items around it, onClick routes every click in the three
 * menus by the clicked item's display name, and onChat takes the next chat line of one player as
 * the new sword name. All state lives in plugin fields, so every player shares one editor, one
 * type selector, one enchant picker, one SwordMeta and one pending rename. The command must run
 * before clicks or chat can do anything, because the handlers read editor and SwordMeta, which
 * start out null. Each type change, rename and enchant edit changes SwordMeta and then writes it
 * onto the item in editor slot 22. Claiming hands that item over and nulls editor, so the next
 * command builds a new iron sword with fresh meta.
 */
package me.galvilia.swordeditor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is both the plugin and its own event listener, and it registers itself in onEnable, so
 * the command and the click and chat handlers share the fields below.
 */
public final class Main extends JavaPlugin implements Listener {

    /**
     * Plain name text without colour codes; onClick recognises the working sword by comparing
     * display names against GREEN plus this value, so it must change together with SwordMeta's
     * display name.
     */
    String SwordName = "My Sword";
    /**
     * True from a click on the rename button until the named player's next chat line, a typed
     * -Cancel or a claim; onChat ignores all chat while it is false.
     */
    Boolean IsChangingName = false;
    /**
     * The single player whose next chat line becomes the sword name; because it is one field, a
     * second rename click by anyone takes the role over.
     */
    Player NameChanger = null;
    /**
     * The shared editor inventory; null before the first openeditor and again after a claim, which
     * is what makes the command rebuild it with a fresh sword.
     */
    Inventory editor = null;
    /**
     * Built on the first "Change Sword Type" click and then reused for every later opening; it is
     * never set back to null.
     */
    Inventory typeselector = null;
    /**
     * Built on the first "Add Enchants" click and then reused; like the type selector it is never
     * set back to null, so its layout is fixed after the first build.
     */
    Inventory EnchantPicker = null;
    /**
     * Working meta for the sword in slot 22; type changes put it on a new ItemStack, so the name
     * and enchants survive a change of material.
     */
    ItemMeta SwordMeta = null;


    @Override
    public void onEnable() {
        // Without this registration the editor would open but clicks would not be cancelled, so
        // players could pull the buttons out, and chat would never rename the sword.
        getServer().getPluginManager().registerEvents(this, this);

    }

    @Override
    public void onDisable() {

    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Matches the alias the player typed (the label), not command.getName(), and ignores case,
        // so /OpenEditor works; any other label falls through to return false.
        if(label.equalsIgnoreCase("openeditor")) {
            // Only a Player has an inventory view to open, so console and other senders get a
            // message and the command counts as handled.
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatColor.RED + "You can't use that on console!");
                return true;
            }else{
                Player player = (Player) sender;
                // A single permission node gates the whole editor; without it the player only gets
                // the denial message.
                if(player.hasPermission("swordeditor")){
                    // Builds the editor only when none exists; otherwise the existing inventory,
                    // with its current sword and edits, is reopened, even for a different player.
                    if(editor == null){
                        // 45 slots are five rows of nine, so slot 22 is row 2, column 4 counting
                        // from 0: the centre; 4 is top centre, 40 bottom centre, 10 and 28 sit on
                        // the left edge and 44 is the bottom-right corner.
                        editor = Bukkit.createInventory(player, 45, ChatColor.GREEN + "Sword Editor");
                        ItemStack sword = new ItemStack(Material.IRON_SWORD);
                        // SwordMeta is taken from a fresh iron sword on each rebuild, so enchants
                        // and names from a claimed sword do not carry into the next one.
                        SwordMeta = sword.getItemMeta();
                        // Reset here because a rename made in the previous editor would otherwise
                        // stay in SwordName and no longer match the fresh sword's display name.
                        SwordName = "My Sword";
                        // The GREEN prefix must stay in step with the GREEN + SwordName comparison
                        // in onClick, or the sword could be dragged out of slot 22.
                        SwordMeta.setDisplayName(ChatColor.GREEN + SwordName);
                        sword.setItemMeta(SwordMeta);
                        // Slot 22 is the sword slot that every handler reads and writes; moving it
                        // means changing every getItem(22) and setItem(22) in onClick and onChat.
                        editor.setItem(22, sword);
                        ItemStack ChangeName = new ItemStack(Material.OAK_SIGN);
                        ItemMeta ChangeNameMeta = ChangeName.getItemMeta();
                        // The display names set on these buttons are the keys that onClick matches
                        // by exact text, ignoring case, so renaming a button needs the matching
                        // string changed too.
                        ChangeNameMeta.setDisplayName(ChatColor.GREEN + "Change the name of the sword");
                        ChangeName.setItemMeta(ChangeNameMeta);
                        editor.setItem(40, ChangeName);
                        ItemStack ClaimSword = new ItemStack(Material.GREEN_CONCRETE);
                        ItemMeta ClaimSwordMeta = ClaimSword.getItemMeta();
                        ClaimSwordMeta.setDisplayName(ChatColor.GREEN + "Claim sword");
                        ClaimSword.setItemMeta(ClaimSwordMeta);
                        // The claim button sits in slot 4, top centre, above the sword.
                        editor.setItem(4, ClaimSword);
                        ItemStack ChangeSwordType = new ItemStack(Material.DIAMOND_SWORD);
                        ItemMeta ChangeSwordTypeMeta = ChangeSwordType.getItemMeta();
                        ChangeSwordTypeMeta.setDisplayName(ChatColor.GREEN + "Change Sword Type");
                        ChangeSwordType.setItemMeta(ChangeSwordTypeMeta);
                        // The type button in slot 10 opens the type selector; it is a diamond
                        // sword only for looks and is matched by its name.
                        editor.setItem(10, ChangeSwordType);
                        ItemStack AddEnchant = new ItemStack(Material.ENCHANTED_BOOK);
                        ItemMeta AddEnchantMeta = AddEnchant.getItemMeta();
                        AddEnchantMeta.setDisplayName(ChatColor.GREEN + "Add Enchants");
                        AddEnchant.setItemMeta(AddEnchantMeta);
                        // The enchant button in slot 28 opens the enchant picker.
                        editor.setItem(28, AddEnchant);
                        ItemStack Credits = new ItemStack(Material.BEDROCK);
                        ItemMeta CreditsMeta = Credits.getItemMeta();
                        // The credits item's name is matched at the end of onClick so that clicks
                        // on it are cancelled.
                        CreditsMeta.setDisplayName(ChatColor.GREEN + "SwordEditor 1.0");
                        List<String> CreditsLore = new ArrayList<>();
                        // The empty first lore line leaves a blank gap above the gold text.
                        CreditsLore.add("");
                        CreditsLore.add(ChatColor.GOLD + "Made By DevExample");
                        CreditsMeta.setLore(CreditsLore);
                        Credits.setItemMeta(CreditsMeta);
                        editor.setItem(44, Credits);
                        // This opening is for the first build; the else branch below reopens an
                        // editor that already exists.
                        player.openInventory(editor);
                        return true;
                    }else{
                        player.openInventory(editor);
                    }
                }else{
                    player.sendMessage(ChatColor.RED + player.getName() + ChatColor.RED + ", You don't have permisson to do that");
                }
                // Both the reopen path and the denial path return true, so Bukkit does not print
                // the command's usage text.
                return true;
            }
        }
    // Returning false for a label this method does not handle lets Bukkit show that command's
    // usage message.
    return false;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event){
        Inventory clicked = event.getClickedInventory();
        // Leaves alone clicks on empty slots, on items without meta and in any inventory that is
        // not one of the three menus. getClickedInventory separates the menu on top from the
        // player's own inventory below it. A null menu field simply fails its equals check.
        if(clicked == null || event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || !(clicked.equals(editor) || clicked.equals(typeselector) || clicked.equals(EnchantPicker))){
            return;
        }
        // The cast assumes the clicker is a Player, which holds for the humans who open these
        // menus.
        Player player = (Player) event.getWhoClicked();
        // Protects the working sword: the click is cancelled and handling stops only when the item
        // carries the sword's current name and is the very item in slot 22 of the open top
        // inventory.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + SwordName)){
            if(event.getInventory().getItem(22).equals(event.getCurrentItem())){
                event.setCancelled(true);
                return;
            }
        }
        // Closes the menu so the player can type in chat; onChat finishes the rename and reopens
        // the editor. No later branch matches this name.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Change the name of the sword")){
            event.setCancelled(true);
            player.closeInventory();
            IsChangingName = true;
            NameChanger = player;
            player.sendMessage(ChatColor.GREEN + "Type the name of your sword in the chat! type -Cancel to cancel");
        }
        // Gives the slot 22 sword to the player, then nulls editor so the next command starts
        // over, and clears any pending rename so onChat cannot write to a missing editor.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Claim sword")){
            event.setCancelled(true);
            player.closeInventory();
            player.getInventory().addItem(editor.getItem(22));
            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
            editor = null;
            IsChangingName = false;
        }
        // On the first click, builds a 54-slot, six-row selector and opens it; on later clicks the
        // stored selector is reopened. The event is cancelled on both paths so the button stays in
        // place.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Change Sword Type")){
            if(typeselector == null){
                event.setCancelled(true);
                player.closeInventory();
                typeselector = Bukkit.createInventory(player, 54, ChatColor.GREEN + "Sword Type Selector");
                ItemStack wooden_sword = new ItemStack(Material.WOODEN_SWORD);
                ItemStack stone_sword = new ItemStack(Material.STONE_SWORD);
                ItemStack iron_sword = new ItemStack(Material.IRON_SWORD);
                ItemStack golden_sword = new ItemStack(Material.GOLDEN_SWORD);
                ItemStack diamond_sword = new ItemStack(Material.DIAMOND_SWORD);
                ItemStack netherite_sword = new ItemStack(Material.NETHERITE_SWORD);
                ItemMeta wooden_meta = wooden_sword.getItemMeta();
                ItemMeta stone_meta = stone_sword.getItemMeta();
                ItemMeta iron_meta = iron_sword.getItemMeta();
                ItemMeta golden_meta = golden_sword.getItemMeta();
                ItemMeta diamond_meta = diamond_sword.getItemMeta();
                ItemMeta netherite_meta = netherite_sword.getItemMeta();
                wooden_meta.setDisplayName(ChatColor.GREEN + "Choose Wooden sword");
                stone_meta.setDisplayName(ChatColor.GREEN + "Choose Stone sword");
                iron_meta.setDisplayName(ChatColor.GREEN + "Choose Iron sword");
                golden_meta.setDisplayName(ChatColor.GREEN + "Choose Golden sword");
                diamond_meta.setDisplayName(ChatColor.GREEN + "Choose Diamond sword");
                netherite_meta.setDisplayName(ChatColor.GREEN + "Choose Netherite sword");
                wooden_sword.setItemMeta(wooden_meta);
                stone_sword.setItemMeta(stone_meta);
                iron_sword.setItemMeta(iron_meta);
                golden_sword.setItemMeta(golden_meta);
                diamond_sword.setItemMeta(diamond_meta);
                netherite_sword.setItemMeta(netherite_meta);
                // In a 54-slot grid, slots 18 to 26 form row 2, so 20 to 24 are the five centred
                // middle choices and 13 sits directly above 22.
                typeselector.setItem(20, wooden_sword);
                typeselector.setItem(21, stone_sword);
                typeselector.setItem(22, iron_sword);
                typeselector.setItem(23, golden_sword);
                typeselector.setItem(24, diamond_sword);
                typeselector.setItem(13, netherite_sword);
                ItemStack goback = new ItemStack(Material.ARROW);
                ItemMeta gobackmeta = goback.getItemMeta();
                // The Go Back name has no colour prefix, unlike the other buttons, which is why
                // the Go Back checks below compare against plain "Go Back".
                gobackmeta.setDisplayName("Go Back");
                goback.setItemMeta(gobackmeta);
                // Slot 40 is row 4, column 4: bottom centre under the choices.
                typeselector.setItem(40, goback);
                player.openInventory(typeselector);
            }
            else{
                player.openInventory(typeselector);
                event.setCancelled(true);
            }
        }
        // Matches the Go Back arrow in both the type selector and the enchant picker and returns
        // to the editor; it is cancelled so the arrow stays in the menu.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Go Back")){
            player.closeInventory();
            player.openInventory(editor);
            event.setCancelled(true);
        }
        // A type change makes a new ItemStack of the chosen material, puts the shared SwordMeta on
        // it and places it in slot 22, so the name and enchants carry over and only the material
        // changes. The sound confirms the change and the editor reopens.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Choose Wooden sword")){
            ItemStack wooden_sword = new ItemStack(Material.WOODEN_SWORD);
            wooden_sword.setItemMeta(SwordMeta);
            editor.setItem(22, wooden_sword);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
            player.closeInventory();
            player.openInventory(editor);
        }
        // Stone, netherite, iron, golden and diamond follow the same steps as the wooden branch,
        // differing only in the Material used.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Choose Stone sword")){
            ItemStack stone_sword = new ItemStack(Material.STONE_SWORD);
            stone_sword.setItemMeta(SwordMeta);
            editor.setItem(22, stone_sword);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
            player.closeInventory();
            player.openInventory(editor);
        }
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Choose Netherite sword")){
            ItemStack netherite_sword = new ItemStack(Material.NETHERITE_SWORD);
            netherite_sword.setItemMeta(SwordMeta);
            editor.setItem(22, netherite_sword);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
            player.closeInventory();
            player.openInventory(editor);

        }
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Choose Iron sword")){
            ItemStack iron_sword = new ItemStack(Material.IRON_SWORD);
            iron_sword.setItemMeta(SwordMeta);
            editor.setItem(22, iron_sword);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
            player.closeInventory();
            player.openInventory(editor);

        }
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Choose Golden sword")){
            ItemStack golden_sword = new ItemStack(Material.GOLDEN_SWORD);
            golden_sword.setItemMeta(SwordMeta);
            editor.setItem(22, golden_sword);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
            player.closeInventory();
            player.openInventory(editor);

        }
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Choose Diamond sword")){
            ItemStack diamond_sword = new ItemStack(Material.DIAMOND_SWORD);
            diamond_sword.setItemMeta(SwordMeta);
            editor.setItem(22, diamond_sword);
            event.setCancelled(true);
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
            player.closeInventory();
            player.openInventory(editor);

        }
        // On the first click, builds the 45-slot picker and opens it; later clicks reopen it. The
        // first-build path does not cancel the click itself; the "Enchants" substring check
        // further down does.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Add Enchants")){
            if(EnchantPicker == null){
                EnchantPicker = Bukkit.createInventory(player, 45, ChatColor.GREEN + "Enchant Picker");
                // Each coloured concrete block heads one enchant row; it only labels the row and
                // does nothing when clicked.
                ItemStack SharpnessBooks = new ItemStack(Material.RED_CONCRETE);
                ItemStack KnockBackBooks = new ItemStack(Material.GREEN_CONCRETE);
                ItemStack FireAspectBooks = new ItemStack(Material.YELLOW_CONCRETE);
                ItemStack SmiteBooks = new ItemStack(Material.BLUE_CONCRETE);
                ItemStack BaneOfArphopodsBooks = new ItemStack(Material.PURPLE_CONCRETE);
                ItemStack Sharpness1 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Sharpness2 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Sharpness3 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Sharpness4 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Sharpness5 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack RemoveSharpness = new ItemStack(Material.BARRIER);
                // The stack size of each level book is the enchant level: the handlers below pass
                // getAmount() straight to addEnchant, so a Sharpness Level 3 book is a stack of 3
                // and adds Sharpness 3.
                Sharpness2.setAmount(2);
                Sharpness3.setAmount(3);
                Sharpness4.setAmount(4);
                Sharpness5.setAmount(5);
                ItemMeta SharpnessMeta = SharpnessBooks.getItemMeta();
                ItemMeta KnockBackMeta = KnockBackBooks.getItemMeta();
                ItemMeta FireAspectMeta = FireAspectBooks.getItemMeta();
                ItemMeta SmiteMeta = SmiteBooks.getItemMeta();
                ItemMeta BaneOfArphopodsMeta = BaneOfArphopodsBooks.getItemMeta();
                SharpnessMeta.setDisplayName(ChatColor.GREEN + "Sharpness Enchants");
                KnockBackMeta.setDisplayName(ChatColor.GREEN + "KnockBack Enchants");
                FireAspectMeta.setDisplayName(ChatColor.GREEN + "Fire Aspect Enchants");
                SmiteMeta.setDisplayName(ChatColor.GREEN + "Smite Enchants");
                BaneOfArphopodsMeta.setDisplayName(ChatColor.GREEN + "Bane Of Arthropods Enchants");
                SharpnessBooks.setItemMeta(SharpnessMeta);
                KnockBackBooks.setItemMeta(KnockBackMeta);
                FireAspectBooks.setItemMeta(FireAspectMeta);
                SmiteBooks.setItemMeta(SmiteMeta);
                BaneOfArphopodsBooks.setItemMeta(BaneOfArphopodsMeta);
                // Column 0 (slots 0, 9, 18, 27, 36) holds the five row headers, one per nine-slot
                // row.
                EnchantPicker.setItem(0, SharpnessBooks);
                EnchantPicker.setItem(9, KnockBackBooks);
                EnchantPicker.setItem(18, FireAspectBooks);
                EnchantPicker.setItem(27, SmiteBooks);
                EnchantPicker.setItem(36, BaneOfArphopodsBooks);
                ItemMeta RemoveSharpnessMeta = RemoveSharpness.getItemMeta();
                RemoveSharpnessMeta.setDisplayName(ChatColor.GREEN + "Remove Sharpness Enchant");
                RemoveSharpness.setItemMeta(RemoveSharpnessMeta);
                // Column 1 of each row holds the barrier that removes that row's enchant; here
                // slot 1 for Sharpness.
                EnchantPicker.setItem(1, RemoveSharpness);
                ItemMeta SH1 = Sharpness1.getItemMeta();
                ItemMeta SH2 = Sharpness2.getItemMeta();
                ItemMeta SH3 = Sharpness3.getItemMeta();
                ItemMeta SH4 = Sharpness4.getItemMeta();
                ItemMeta SH5 = Sharpness5.getItemMeta();
                SH1.setDisplayName(ChatColor.GREEN + "Sharpness Level 1");
                SH2.setDisplayName(ChatColor.GREEN + "Sharpness Level 2");
                SH3.setDisplayName(ChatColor.GREEN + "Sharpness Level 3");
                SH4.setDisplayName(ChatColor.GREEN + "Sharpness Level 4");
                SH5.setDisplayName(ChatColor.GREEN + "Sharpness Level 5");
                Sharpness1.setItemMeta(SH1);
                Sharpness2.setItemMeta(SH2);
                Sharpness3.setItemMeta(SH3);
                Sharpness4.setItemMeta(SH4);
                Sharpness5.setItemMeta(SH5);
                // Sharpness books fill slots 2 to 6, levels 1 to 5 from left to right.
                EnchantPicker.setItem(2, Sharpness1);
                EnchantPicker.setItem(3, Sharpness2);
                EnchantPicker.setItem(4, Sharpness3);
                EnchantPicker.setItem(5, Sharpness4);
                EnchantPicker.setItem(6, Sharpness5);
                ItemStack KnockBack1 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack KnockBack2 = new ItemStack(Material.ENCHANTED_BOOK);
                KnockBack2.setAmount(2);
                ItemMeta KB1 = KnockBack1.getItemMeta();
                ItemMeta KB2 = KnockBack2.getItemMeta();
                KB1.setDisplayName(ChatColor.GREEN + "KnockBack Level 1");
                KB2.setDisplayName(ChatColor.GREEN + "KnockBack Level 2");
                KnockBack1.setItemMeta(KB1);
                KnockBack2.setItemMeta(KB2);
                // Knockback has only two levels, so its books take slots 11 and 12 after the
                // barrier in slot 10.
                EnchantPicker.setItem(11, KnockBack1);
                EnchantPicker.setItem(12, KnockBack2);
                ItemStack RemoveKnockBack = new ItemStack(Material.BARRIER);
                ItemMeta RemoveKnockBackMeta = RemoveSharpness.getItemMeta();
                RemoveKnockBackMeta.setDisplayName(ChatColor.GREEN + "Remove KnockBack Enchant");
                RemoveKnockBack.setItemMeta(RemoveKnockBackMeta);
                EnchantPicker.setItem(10, RemoveKnockBack);
                ItemStack FireAspect1 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack FireAspect2 = new ItemStack(Material.ENCHANTED_BOOK);
                FireAspect2.setAmount(2);
                ItemMeta FA1 = FireAspect1.getItemMeta();
                ItemMeta FA2 = FireAspect2.getItemMeta();
                FA1.setDisplayName(ChatColor.GREEN + "Fire Aspect Level 1");
                FA2.setDisplayName(ChatColor.GREEN + "Fire Aspect Level 2");
                FireAspect1.setItemMeta(FA1);
                FireAspect2.setItemMeta(FA2);
                // Fire Aspect books sit in slots 20 and 21, with the barrier in 19.
                EnchantPicker.setItem(20, FireAspect1);
                EnchantPicker.setItem(21, FireAspect2);
                ItemStack RemoveFireAspect = new ItemStack(Material.BARRIER);
                ItemMeta RemoveFireAspectMeta = RemoveFireAspect.getItemMeta();
                RemoveFireAspectMeta.setDisplayName(ChatColor.GREEN + "Remove Fire Aspect Enchant");
                RemoveFireAspect.setItemMeta(RemoveFireAspectMeta);
                EnchantPicker.setItem(19, RemoveFireAspect);
                ItemStack Smite1 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Smite2 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Smite3 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Smite4 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack Smite5 = new ItemStack(Material.ENCHANTED_BOOK);
                Smite1.setAmount(1);
                Smite2.setAmount(2);
                Smite3.setAmount(3);
                Smite4.setAmount(4);
                Smite5.setAmount(5);
                ItemMeta SM1 = Smite1.getItemMeta();
                ItemMeta SM2 = Smite2.getItemMeta();
                ItemMeta SM3 = Smite3.getItemMeta();
                ItemMeta SM4 = Smite4.getItemMeta();
                ItemMeta SM5 = Smite5.getItemMeta();
                SM1.setDisplayName(ChatColor.GREEN + "Smite Level 1");
                SM2.setDisplayName(ChatColor.GREEN + "Smite Level 2");
                SM3.setDisplayName(ChatColor.GREEN + "Smite Level 3");
                SM4.setDisplayName(ChatColor.GREEN + "Smite Level 4");
                SM5.setDisplayName(ChatColor.GREEN + "Smite Level 5");
                Smite1.setItemMeta(SM1);
                Smite2.setItemMeta(SM2);
                Smite3.setItemMeta(SM3);
                Smite4.setItemMeta(SM4);
                Smite5.setItemMeta(SM5);
                // Smite books fill slots 29 to 33, with the barrier in 28.
                EnchantPicker.setItem(29, Smite1);
                EnchantPicker.setItem(30, Smite2);
                EnchantPicker.setItem(31, Smite3);
                EnchantPicker.setItem(32, Smite4);
                EnchantPicker.setItem(33, Smite5);
                ItemStack RemoveSmite = new ItemStack(Material.BARRIER);
                ItemMeta RemoveSmiteMeta = RemoveSmite.getItemMeta();
                RemoveSmiteMeta.setDisplayName(ChatColor.GREEN + "Remove Smite Enchant");
                RemoveSmite.setItemMeta(RemoveSmiteMeta);
                EnchantPicker.setItem(28, RemoveSmite);
                ItemStack BaneOfArphopods1 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack BaneOfArphopods2 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack BaneOfArphopods3 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack BaneOfArphopods4 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemStack BaneOfArphopods5 = new ItemStack(Material.ENCHANTED_BOOK);
                BaneOfArphopods1.setAmount(1);
                BaneOfArphopods2.setAmount(2);
                BaneOfArphopods3.setAmount(3);
                BaneOfArphopods4.setAmount(4);
                BaneOfArphopods5.setAmount(5);
                ItemMeta BOA1 = BaneOfArphopods1.getItemMeta();
                ItemMeta BOA2 = BaneOfArphopods1.getItemMeta();
                ItemMeta BOA3 = BaneOfArphopods1.getItemMeta();
                ItemMeta BOA4 = BaneOfArphopods1.getItemMeta();
                ItemMeta BOA5 = BaneOfArphopods1.getItemMeta();
                BOA1.setDisplayName(ChatColor.GREEN + "Bane Of Arthropods Level 1");
                BOA2.setDisplayName(ChatColor.GREEN + "Bane Of Arthropods Level 2");
                BOA3.setDisplayName(ChatColor.GREEN + "Bane Of Arthropods Level 3");
                BOA4.setDisplayName(ChatColor.GREEN + "Bane Of Arthropods Level 4");
                BOA5.setDisplayName(ChatColor.GREEN + "Bane Of Arthropods Level 5");
                BaneOfArphopods1.setItemMeta(BOA1);
                BaneOfArphopods2.setItemMeta(BOA2);
                BaneOfArphopods3.setItemMeta(BOA3);
                BaneOfArphopods4.setItemMeta(BOA4);
                BaneOfArphopods5.setItemMeta(BOA5);
                // Bane of Arthropods books fill slots 38 to 42, with the barrier in 37.
                EnchantPicker.setItem(38, BaneOfArphopods1);
                EnchantPicker.setItem(39, BaneOfArphopods2);
                EnchantPicker.setItem(40, BaneOfArphopods3);
                EnchantPicker.setItem(41, BaneOfArphopods4);
                EnchantPicker.setItem(42, BaneOfArphopods5);
                ItemStack RemoveBOA = new ItemStack(Material.BARRIER);
                ItemMeta RemoveBOAMeta = RemoveBOA.getItemMeta();
                RemoveBOAMeta.setDisplayName(ChatColor.GREEN + "Remove Bane Of Arthropods Enchant");
                RemoveBOA.setItemMeta(RemoveBOAMeta);
                EnchantPicker.setItem(37, RemoveBOA);
                ItemStack GoBack = new ItemStack(Material.ARROW);
                ItemMeta GoBackMeta = GoBack.getItemMeta();
                GoBackMeta.setDisplayName("Go Back");
                GoBack.setItemMeta(GoBackMeta);
                // Slot 44 is the bottom-right corner; this arrow is handled by both Go Back
                // checks.
                EnchantPicker.setItem(44, GoBack);
                player.openInventory(EnchantPicker);
            }
            else{
                player.openInventory(EnchantPicker);
                event.setCancelled(true);
            }
        }
        // Cancels clicks on the "Add Enchants" button and on all five row headers, since each of
        // their names contains "Enchants"; the level books and barriers do not contain it.
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Enchants")){
            event.setCancelled(true);
        }
        // Barrier names are matched by substring: "Remove" picks the branch and the enchant name
        // picks the Enchantment to take off SwordMeta. The updated meta then goes back onto the
        // slot 22 item, and the editor reopens.
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Remove")){
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Sharpness")){
                // In this Bukkit API, DAMAGE_ALL is Sharpness, DAMAGE_UNDEAD is Smite and
                // DAMAGE_ARTHROPODS is Bane of Arthropods.
                SwordMeta.removeEnchant(Enchantment.DAMAGE_ALL);
                // Changing SwordMeta alone would not alter the sword shown in slot 22, so the meta
                // is set back onto that item after every edit.
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("KnockBack")){
                SwordMeta.removeEnchant(Enchantment.KNOCKBACK);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Fire Aspect")){
                SwordMeta.removeEnchant(Enchantment.FIRE_ASPECT);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Smite")){
                SwordMeta.removeEnchant(Enchantment.DAMAGE_UNDEAD);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Bane Of Arthropods")){
                SwordMeta.removeEnchant(Enchantment.DAMAGE_ARTHROPODS);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
        }
        // The level comes from the clicked stack's size, as set when the picker was built. Amounts
        // 1 to 5 each have an identical branch, and any other amount matches none and leaves the
        // click uncancelled. The false argument keeps addEnchant within the enchantment's normal
        // level limits.
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Sharpness Level")){
            if(event.getCurrentItem().getAmount() == 1){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ALL, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 2){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ALL, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 3){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ALL, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 4){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ALL, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 5){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ALL, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
        }
        // Only amounts 1 and 2 are handled for Knockback, matching the two books built for it.
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("KnockBack Level")){
            if(event.getCurrentItem().getAmount() == 1){
                SwordMeta.addEnchant(Enchantment.KNOCKBACK, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 2){
                SwordMeta.addEnchant(Enchantment.KNOCKBACK, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
        }
        // Fire Aspect likewise accepts only amounts 1 and 2.
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Fire Aspect Level")){
            if(event.getCurrentItem().getAmount() == 1){
                SwordMeta.addEnchant(Enchantment.FIRE_ASPECT, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 2){
                SwordMeta.addEnchant(Enchantment.FIRE_ASPECT, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
        }
        // Smite uses the same amount-as-level scheme as Sharpness; a Smite Level 4 stack of 4
        // calls addEnchant(DAMAGE_UNDEAD, 4, false).
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Smite Level")){
            if(event.getCurrentItem().getAmount() == 1){
                SwordMeta.addEnchant(Enchantment.DAMAGE_UNDEAD, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 2){
                SwordMeta.addEnchant(Enchantment.DAMAGE_UNDEAD, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 3){
                SwordMeta.addEnchant(Enchantment.DAMAGE_UNDEAD, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 4){
                SwordMeta.addEnchant(Enchantment.DAMAGE_UNDEAD, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 5){
                SwordMeta.addEnchant(Enchantment.DAMAGE_UNDEAD, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
        }
        // The Bane of Arthropods branches read the level from getAmount() like the others; the
        // book names play no part once this substring has matched.
        if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Bane Of Arthropods Level")){
            if(event.getCurrentItem().getAmount() == 1){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 2){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 3){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 4){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
            if(event.getCurrentItem().getAmount() == 5){
                SwordMeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, event.getCurrentItem().getAmount(), false);
                editor.getItem(22).setItemMeta(SwordMeta);
                player.closeInventory();
                player.openInventory(editor);
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                event.setCancelled(true);
            }
        }
        // event.getInventory() is the top inventory of the open view, so this check runs only
        // while the enchant picker is showing.
        if(event.getInventory().equals(EnchantPicker)){
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Go Back")){
                player.closeInventory();
                player.openInventory(editor);
                event.setCancelled(true);
            }
        }
        // Cancels clicks on the credits item so it stays in slot 44.
        if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "SwordEditor 1.0")){
            event.setCancelled(true);
        }

    }
    @EventHandler
    public void onChat(PlayerChatEvent event){
        Player player = event.getPlayer();
        if(IsChangingName && player.equals(NameChanger)){
            // -Cancel is compared ignoring case, and it returns the player to the editor with the
            // name unchanged.
            if(event.getMessage().equalsIgnoreCase("-Cancel")){
                player.sendMessage(ChatColor.RED + "Name Changing canceled");
                IsChangingName = false;
                player.openInventory(editor);
                event.setCancelled(true);
            }
            // This branch checks the opposite condition, so exactly one of the two branches runs
            // for each message.
            if(!(event.getMessage().equalsIgnoreCase("-Cancel"))){
                // The whole raw message becomes the name; typing "Blade" makes the display name
                // GREEN + "Blade", and onClick then protects slot 22 by comparing against that
                // same string.
                SwordName = event.getMessage();
                SwordMeta.setDisplayName(ChatColor.GREEN + SwordName);
                // The renamed meta is written onto the slot 22 sword so the new name shows in the
                // editor and on a later claim.
                editor.getItem(22).setItemMeta(SwordMeta);
                player.sendMessage(ChatColor.GREEN + "Sword name changed to " + SwordName);
                player.openInventory(editor);
                event.setCancelled(true);
                // Clearing the flag ends the rename, so later chat from this player passes through
                // as normal.
                IsChangingName = false;
            }
        }
    }
}
