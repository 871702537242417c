pcontent Panel - 0 0 320 145
label2 Label pcontent 0 0 320 30 Libretto
autocamion Label pcontent 0 30 100 40 Auto
motop Label pcontent 0 30 100 40
ciclop Label pcontent 0 30 100 40
scw ScrollView - 0 145 320 335
