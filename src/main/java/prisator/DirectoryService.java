/*
 * Builds a fixed tree of folders under one root and hands out the resulting File objects to the
 * rest of the program. The package-private constructor first composes every path in memory, each
 * as a child of the root or of a group folder (blocks, entity, player, weather, recipe, mm). It
 * then creates any missing folders, parents before children. The new object registers itself in a
 * static field, so other code reaches it through getInstance once it has been built. All fields
 * are assigned only in the constructor and are read afterwards through plain getters.
 */
package prisator;

import java.io.File;

@SuppressWarnings("unused")
public class DirectoryService {

    //main
    private File mainDirectory;

    //profiles
    private File profilesDirectory;

    //blocks
    private File blocksDirectory;
    /**
     * The remaining block fields are children of blocksDirectory. That includes
     * furnaceSmeltDirectory and blockExpDirectory, which resolve to blocks/furnaceSmelt and
     * blocks/exp.
     */
    private File blocksBreakDirectory;
    private File blocksPlaceDirectory;
    private File blocksFertilizeDirectory;
    private File blocksBurnDirectory;
    private File blocksFormDirectory;
    private File blocksDamageDirectory;
    private File blocksFadeDirectory;
    private File blocksIgniteDirectory;
    private File blocksLeavesDecayDirectory;
    private File furnaceSmeltDirectory;
    private File blockExpDirectory;

    //entity
    private File entityDirectory;
    /**
     * Children of entityDirectory. Each folder name is the field name without the entity prefix
     * and Directory suffix, with a lower-case first letter. For example, entityShootBowDirectory
     * maps to entity/shootBow and entityPlayerDeathDirectory maps to entity/playerDeath.
     */
    private File entityCreatureSpawnDirectory;
    private File entityBreedDirectory;
    private File entityDamageByBlockDirectory;
    private File entityDamageByEntityDirectory;
    private File entityDeathDirectory;
    private File entityExplodeDirectory;
    private File entityPickupItemDirectory;
    private File entityPotionEffectDirectory;
    private File entityShootBowDirectory;
    private File entityTameDirectory;
    private File entityExpBottleDirectory;
    private File entityFoodLevelChangeDirectory;
    private File entityLingeringPotionSplashDirectory;
    private File entityPlayerDeathDirectory;
    private File entityPotionSplashDirectory;

    //player
    private File playerDirectory;
    /**
     * Children of playerDirectory: player/fish, player/shear and player/harvest.
     */
    private File playerFishDirectory;
    private File playerShearDirectory;
    private File playerHarvestDirectory;

    //weather
    private File weatherDirectory;
    /**
     * The only subfolder of weatherDirectory, weather/change.
     */
    private File weatherChangeDirectory;

    //recipe
    private File recipeDirectory;
    /**
     * furnaceRecipeDirectory and merchantRecipeDirectory sit directly under recipe. The add and
     * modify folders sit one level deeper, under recipe/merchant.
     */
    private File furnaceRecipeDirectory;
    private File merchantRecipeDirectory;
    private File merchantRecipeAddDir;
    private File merchantRecipeModDir;

    //mm
    private File mmDirectory;
    /**
     * The only subfolder of mmDirectory, mm/spawn.
     */
    private File mmSpawnDirectory;

    //complex items
    private File complexItemsDirectory;

    //item maps
    private File itemMapsDirectory;

    //singleton
    private static DirectoryService instance;

    /**
     * Because the constructor is package-private, only code in the prisator package can create the
     * service. The given root is used as is, and every other path is derived from it. Building a
     * second instance replaces the one getInstance returns.
     */
    DirectoryService(File mainDirectory){
    	
        // The instance is registered before any path is built or folder is made, so getInstance
        // returns this object from here on.
        instance = this;

        // Constructing a File only composes a path; nothing touches the disk until the create
        // calls at the end. For example, with a root of data, blocksBreakDirectory becomes
        // data/blocks/break.
        this.mainDirectory = mainDirectory;
        profilesDirectory = new File(mainDirectory, "profiles");
        blocksDirectory = new File(mainDirectory, "blocks");
        blocksBreakDirectory = new File(blocksDirectory, "break");
        blocksPlaceDirectory = new File(blocksDirectory, "place");
        blocksFertilizeDirectory = new File(blocksDirectory, "fertilize");
        blocksBurnDirectory = new File(blocksDirectory, "burn");
        blocksFormDirectory = new File(blocksDirectory, "form");
        blocksDamageDirectory = new File(blocksDirectory, "damage");
        blocksFadeDirectory = new File(blocksDirectory, "fade");
        blocksIgniteDirectory = new File(blocksDirectory, "ignite");
        blocksLeavesDecayDirectory = new File(blocksDirectory, "leavesDecay");
        furnaceSmeltDirectory = new File(blocksDirectory, "furnaceSmelt");
        blockExpDirectory = new File(blocksDirectory, "exp");
        mmDirectory = new File(mainDirectory, "mm");
        mmSpawnDirectory = new File(mmDirectory, "spawn");
        entityDirectory = new File(mainDirectory, "entity");
        entityCreatureSpawnDirectory = new File(entityDirectory, "creatureSpawn");
        entityBreedDirectory = new File(entityDirectory, "breed");
        entityDamageByBlockDirectory = new File(entityDirectory, "damageByBlock");
        entityDamageByEntityDirectory = new File(entityDirectory, "damageByEntity");
        entityDeathDirectory = new File(entityDirectory, "death");
        entityExplodeDirectory = new File(entityDirectory, "explode");
        entityPickupItemDirectory = new File(entityDirectory, "pickupItem");
        entityPotionEffectDirectory = new File(entityDirectory, "potionEffect");
        entityShootBowDirectory = new File(entityDirectory, "shootBow");
        entityTameDirectory = new File(entityDirectory, "tame");
        entityExpBottleDirectory = new File(entityDirectory, "expBottle");
        entityFoodLevelChangeDirectory = new File(entityDirectory, "foodLevelChange");
        entityLingeringPotionSplashDirectory = new File(entityDirectory, "lingeringPotionSplash");
        entityPlayerDeathDirectory = new File(entityDirectory, "playerDeath");
        entityPotionSplashDirectory = new File(entityDirectory, "potionSplash");

        playerDirectory = new File(mainDirectory, "player");
        playerFishDirectory = new File(playerDirectory, "fish");
        playerShearDirectory = new File(playerDirectory, "shear");
        playerHarvestDirectory = new File(playerDirectory, "harvest");
        weatherDirectory = new File(mainDirectory, "weather");
        weatherChangeDirectory = new File(weatherDirectory, "change");
        recipeDirectory = new File(mainDirectory, "recipe");
        furnaceRecipeDirectory = new File(recipeDirectory, "furnace");
        merchantRecipeDirectory = new File(recipeDirectory, "merchant");
        // add and modify hang off merchantRecipeDirectory rather than recipeDirectory, giving
        // recipe/merchant/add and recipe/merchant/modify. The second folder is named modify even
        // though the field says Mod.
        merchantRecipeAddDir = new File(merchantRecipeDirectory, "add");
        merchantRecipeModDir = new File(merchantRecipeDirectory, "modify");

        // complexItems, itemMaps and profiles are leaf folders with no subfolders, so only
        // createDirectories creates them.
        complexItemsDirectory = new File(mainDirectory, "complexItems");
        itemMapsDirectory = new File(mainDirectory, "itemMaps");

        // createDirectories must run first. File.mkdir creates only the last path element and does
        // nothing if its parent is missing, so every group folder has to exist before its
        // subfolders are made. The five group methods after it touch disjoint groups, so their
        // order among themselves does not matter.
        createDirectories();
        createBlocksDirectories();
        createEntityDirectories();
        createPlayerDirectories();
        createWeatherDirectories();
        createMMDirectories();
        createRecipeDirectories();
    }

    /**
     * Creates the root, then its ten direct children. The exists check on each one means a tree
     * left from an earlier run is simply kept.
     */
    private void createDirectories(){
        // The root comes first because every other mkdir in this method targets a direct child of
        // it.
        if (!mainDirectory.exists()) {
            mainDirectory.mkdir();
        }

        if(!blocksDirectory.exists()){
            blocksDirectory.mkdir();
        }

        if(!entityDirectory.exists()){
            entityDirectory.mkdir();
        }

        if(!playerDirectory.exists()){
            playerDirectory.mkdir();
        }

        if(!weatherDirectory.exists()){
            weatherDirectory.mkdir();
        }

        if(!mmDirectory.exists()){
            mmDirectory.mkdir();
        }

        if(!complexItemsDirectory.exists()){
            complexItemsDirectory.mkdir();
        }

        if(!itemMapsDirectory.exists()){
            itemMapsDirectory.mkdir();
        }

        if(!profilesDirectory.exists()){
            profilesDirectory.mkdir();
        }

        if (!recipeDirectory.exists()){
            recipeDirectory.mkdir();
        }
    }

    /**
     * Creates the eleven blocks subfolders. This relies on createDirectories having made
     * blocksDirectory already.
     */
    private void createBlocksDirectories(){
        if(!blocksBreakDirectory.exists()){
            blocksBreakDirectory.mkdir();
        }

        if(!blocksBurnDirectory.exists()){
            blocksBurnDirectory.mkdir();
        }

        if(!blocksDamageDirectory.exists()){
            blocksDamageDirectory.mkdir();
        }

        if (!blocksFadeDirectory.exists()){
            blocksFadeDirectory.mkdir();
        }

        if (!blocksFertilizeDirectory.exists()){
            blocksFertilizeDirectory.mkdir();
        }

        if (!blocksFormDirectory.exists()){
            blocksFormDirectory.mkdir();
        }

        if(!blocksIgniteDirectory.exists()){
            blocksIgniteDirectory.mkdir();
        }

        if(!blocksLeavesDecayDirectory.exists()){
            blocksLeavesDecayDirectory.mkdir();
        }

        if(!blocksPlaceDirectory.exists()){
            blocksPlaceDirectory.mkdir();
        }

        if (!furnaceSmeltDirectory.exists()){
            furnaceSmeltDirectory.mkdir();
        }

        if (!blockExpDirectory.exists()){
            blockExpDirectory.mkdir();
        }
    }

    /**
     * Creates the fifteen entity subfolders. This relies on createDirectories having made
     * entityDirectory already.
     */
    private void createEntityDirectories(){
        if(!entityBreedDirectory.exists()){
            entityBreedDirectory.mkdir();
        }

        if(!entityCreatureSpawnDirectory.exists()){
            entityCreatureSpawnDirectory.mkdir();
        }

        if(!entityDamageByBlockDirectory.exists()){
            entityDamageByBlockDirectory.mkdir();
        }

        if(!entityDamageByEntityDirectory.exists()){
            entityDamageByEntityDirectory.mkdir();
        }

        if(!entityDeathDirectory.exists()){
            entityDeathDirectory.mkdir();
        }

        if(!entityExpBottleDirectory.exists()){
            entityExpBottleDirectory.mkdir();
        }

        if(!entityExplodeDirectory.exists()){
            entityExplodeDirectory.mkdir();
        }

        if(!entityFoodLevelChangeDirectory.exists()){
            entityFoodLevelChangeDirectory.mkdir();
        }

        if(!entityLingeringPotionSplashDirectory.exists()){
            entityLingeringPotionSplashDirectory.mkdir();
        }

        if(!entityPickupItemDirectory.exists()){
            entityPickupItemDirectory.mkdir();
        }

        if(!entityPlayerDeathDirectory.exists()){
            entityPlayerDeathDirectory.mkdir();
        }

        if(!entityPotionEffectDirectory.exists()){
            entityPotionEffectDirectory.mkdir();
        }

        if(!entityPotionSplashDirectory.exists()){
            entityPotionSplashDirectory.mkdir();
        }

        if(!entityShootBowDirectory.exists()){
            entityShootBowDirectory.mkdir();
        }

        if(!entityTameDirectory.exists()){
            entityTameDirectory.mkdir();
        }
    }

    /**
     * Creates the three player subfolders under the playerDirectory made in createDirectories.
     */
    private void createPlayerDirectories(){
        if(!playerFishDirectory.exists()){
            playerFishDirectory.mkdir();
        }

        if (!playerShearDirectory.exists()){
            playerShearDirectory.mkdir();
        }

        if (!playerHarvestDirectory.exists()){
            playerHarvestDirectory.mkdir();
        }
    }

    /**
     * Creates weather/change under the weather folder made in createDirectories.
     */
    private void createWeatherDirectories(){
        if(!weatherChangeDirectory.exists()){
            weatherChangeDirectory.mkdir();
        }
    }

    /**
     * Creates mm/spawn under the mm folder made in createDirectories.
     */
    private void createMMDirectories(){
        if(!mmSpawnDirectory.exists()){
            mmSpawnDirectory.mkdir();
        }
    }

    /**
     * merchant must be created before add and modify because they are its children and mkdir will
     * not make a missing parent. The furnace folder has no such dependency.
     */
    private void createRecipeDirectories(){
        if (!furnaceRecipeDirectory.exists()){
            furnaceRecipeDirectory.mkdir();
        }

        if (!merchantRecipeDirectory.exists()){
            merchantRecipeDirectory.mkdir();
        }

        if (!merchantRecipeAddDir.exists()){
            merchantRecipeAddDir.mkdir();
        }

        if (!merchantRecipeModDir.exists()){
            merchantRecipeModDir.mkdir();
        }
    }

    /**
     * Returns the object registered by the most recent constructor call, or null if none has run
     * yet. Unlike a lazy singleton, it never builds one, since building requires the root folder.
     */
    public static DirectoryService getInstance() {
        return instance;
    }

    /**
     * Each getter returns the same File object every time. The folder was created at construction,
     * but nothing here checks again that it still exists. entityDirectory and mmDirectory have no
     * getter; only their subfolders are handed out.
     */
    public File getMainDirectory() {
        return mainDirectory;
    }

    public File getBlocksDirectory() {
        return blocksDirectory;
    }

    public File getBlocksBreakDirectory() {
        return blocksBreakDirectory;
    }

    public File getProfilesDirectory() {
        return profilesDirectory;
    }

    public File getComplexItemsDirectory() {
        return complexItemsDirectory;
    }

    public File getItemMapsDirectory(){
        return itemMapsDirectory;
    }

    public File getBlocksPlaceDirectory() {
        return blocksPlaceDirectory;
    }

    public File getBlocksFertilizeDirectory() {
        return blocksFertilizeDirectory;
    }

    public File getBlocksBurnDirectory() {
        return blocksBurnDirectory;
    }

    public File getBlocksFormDirectory() {
        return blocksFormDirectory;
    }

    public File getBlocksDamageDirectory() {
        return blocksDamageDirectory;
    }

    public File getBlocksFadeDirectory() {
        return blocksFadeDirectory;
    }

    public File getBlocksIgniteDirectory() {
        return blocksIgniteDirectory;
    }

    public File getBlocksLeavesDecayDirectory() {
        return blocksLeavesDecayDirectory;
    }

    public File getEntityCreatureSpawnDirectory() {
        return entityCreatureSpawnDirectory;
    }

    public File getEntityBreedDirectory() {
        return entityBreedDirectory;
    }

    public File getEntityDamageByBlockDirectory() {
        return entityDamageByBlockDirectory;
    }

    public File getEntityDamageByEntityDirectory() {
        return entityDamageByEntityDirectory;
    }

    public File getEntityDeathDirectory() {
        return entityDeathDirectory;
    }

    public File getEntityExplodeDirectory() {
        return entityExplodeDirectory;
    }

    public File getEntityPickupItemDirectory() {
        return entityPickupItemDirectory;
    }

    public File getEntityPotionEffectDirectory() {
        return entityPotionEffectDirectory;
    }

    public File getEntityShootBowDirectory() {
        return entityShootBowDirectory;
    }

    public File getEntityTameDirectory() {
        return entityTameDirectory;
    }

    public File getEntityExpBottleDirectory() {
        return entityExpBottleDirectory;
    }

    public File getEntityFoodLevelChangeDirectory() {
        return entityFoodLevelChangeDirectory;
    }

    public File getEntityLingeringPotionSplashDirectory() {
        return entityLingeringPotionSplashDirectory;
    }

    public File getEntityPlayerDeathDirectory() {
        return entityPlayerDeathDirectory;
    }

    public File getEntityPotionSplashDirectory() {
        return entityPotionSplashDirectory;
    }

    public File getMmSpawnDirectory() {
        return mmSpawnDirectory;
    }

    /**
     * The furnaceSmelt folder lives under blocks, not under recipe, so it is a different folder
     * from getFurnaceRecipeDirectory.
     */
    public File getFurnaceSmeltDirectory() {
        return furnaceSmeltDirectory;
    }

    public File getRecipeDirectory() {
        return recipeDirectory;
    }

    public File getFurnaceRecipeDirectory() {
        return furnaceRecipeDirectory;
    }

    public File getMerchantRecipeDirectory() {
        return merchantRecipeDirectory;
    }

    public File getMerchantRecipeAddDir() {
        return merchantRecipeAddDir;
    }

    /**
     * Resolves to recipe/merchant/modify.
     */
    public File getMerchantRecipeModDir() {
        return merchantRecipeModDir;
    }

    public File getPlayerDirectory() {
        return playerDirectory;
    }

    public File getPlayerFishDirectory() {
        return playerFishDirectory;
    }

    public File getWeatherDirectory() {
        return weatherDirectory;
    }

    public File getWeatherChangeDirectory() {
        return weatherChangeDirectory;
    }

    public File getBlockExpDirectory() {
        return blockExpDirectory;
    }

    public File getPlayerShearDirectory() {
        return playerShearDirectory;
    }

    public File getPlayerHarvestDirectory() {
        return playerHarvestDirectory;
    }
}
